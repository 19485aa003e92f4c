/*
 * Binds a screen whose FrameLayout root and ten child views are mapped into an eleven-slot array;
 * the children fill ProfileHeaderBinding's fields and the root is kept as mboundView0. No
 * variables are bound, so setVariable ignores its input and executeBindings only clears
 * dirtyFlags. invalidateAll sets that flag to 1 before calling requestRebind, and
 * hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tool.widget.RoundImageView;
import com.seldetia.mh.R;

public class VipActivityBinding extends ProfileHeaderBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final FrameLayout mboundView0;

    static {
        // Numbers are the bindings-array slots used by the private constructor; with slot 0 for
        // the root, the highest slot, 10, gives an array of 11.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.round_icon, 2);
        viewIdMap.put(R.id.title_text_4, 3);
        viewIdMap.put(R.id.input_edit, 4);
        viewIdMap.put(R.id.label_four, 5);
        viewIdMap.put(R.id.label_three, 6);
        viewIdMap.put(R.id.recycler, 7);
        viewIdMap.put(R.id.frame_container, 8);
        viewIdMap.put(R.id.image_one, 9);
        viewIdMap.put(R.id.label_two, 10);
    }

    public VipActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    // Receives the mapped views so they can be passed to the base constructor.
    private VipActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order rather than slot order: slot 8 (frame_container)
        // is overlayFrame, slot 9 (image_one) is avatarImage, slot 4 (input_edit) is badgeImage
        // and slot 3 (title_text_4) is labelOne.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (FrameLayout) bindings[8], (ImageView) bindings[9], (ImageView) bindings[4], (RoundImageView) bindings[2], (RecyclerView) bindings[7], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it, and setRootTag then attaches
        // this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing it, since this class holds no variable fields.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
