/*
 * Concrete binding for a FrameLayout holding two image views: image_view becomes the left icon and
 * right_icon_2 the right icon in the base class, and this class keeps the root frame. It has no
 * variables or expressions. invalidateAll marks it dirty, and the scheduled executeBindings clears
 * the flag.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImagePairBinding extends ImagePairBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    @NonNull
    public final FrameLayout rootFrame;

    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.image_view, 1);
        viewIdToIndex.put(R.id.right_icon_2, 2);
    }

    public ImagePairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2, with slot 0 holding the root frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
    }

    private ImagePairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 is passed first as the left icon, and slot 2 second as the right icon.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]);
        rootFrame = (FrameLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag then links this binding to the root
        // view.
        rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
