/*
 * Binds a small image-and-label layout to ImageTextBinding2's fields. The constructor maps the
 * tree into four slots, passes slots 1 to 3 up as container, icon and name, and keeps the root
 * FrameLayout from slot 0 itself. With no variables or observed fields, binding work reduces to
 * setting and clearing dirtyFlags.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageItemBinding extends ImageTextBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray idMap;
    public long dirtyFlags;
    @NonNull
    public final FrameLayout frameLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.actions_layout, 1);
        idMap.put(R.id.image_view, 2);
        idMap.put(R.id.text_view, 3);
    }

    public ImageItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includes, idMap));
    }

    // Receives the views mapped once from the layout
    private ImageItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: bindings[2]
        // (R.id.image_view) becomes iconImage, bindings[1] (R.id.actions_layout) becomes container
        // and bindings[3] (R.id.text_view) becomes nameText.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]);
        // Every bit set, so the binding counts as pending until the first pass clears it.
        this.dirtyFlags = -1;
        FrameLayout frameLayout2 = (FrameLayout) bindings[0];
        this.frameLayout = frameLayout2;
        frameLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Clears the pending flag; there are no values to push into views.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flag before scheduling the rebind, so hasPendingBindings turns true at once.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
