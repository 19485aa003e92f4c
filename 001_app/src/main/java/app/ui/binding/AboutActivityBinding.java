/*
 * Binds a layout whose root and nine child views mapBindings places into a ten-slot array, which
 * is then handed to ConstraintPanelBinding. No variables are bound: setVariable accepts any id
 * without storing it and executeBindings only clears dirtyFlags. dirtyFlags alone therefore tracks
 * whether a rebind is pending; invalidateAll sets it to 1 and requestRebind schedules the pass.
 */
package app.ui.binding;

import com.seldetia.mh.R;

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

public class AboutActivityBinding extends ConstraintPanelBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Each number is this view's slot in the bindings array. Slot 0 is kept for the root, so
        // the array size passed to mapBindings is the largest slot plus one, here 10.
        viewIdMap.put(R.id.frame_container, 1);
        viewIdMap.put(R.id.image_one, 2);
        viewIdMap.put(R.id.image_two, 3);
        viewIdMap.put(R.id.text_vi, 4);
        viewIdMap.put(R.id.text_two, 5);
        viewIdMap.put(R.id.text_three, 6);
        viewIdMap.put(R.id.text_four, 7);
        viewIdMap.put(R.id.text_one, 8);
        viewIdMap.put(R.id.text_version, 9);
    }

    public AboutActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    // Receives the mapped views so they can be passed to the base constructor.
    private AboutActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ConstraintPanelBinding's parameter order, not slot order: for example, slot
        // 9 (text_version) fills textVersion and slot 8 (text_one) fills textOne.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        // -1 sets every bit, but the invalidateAll call below replaces it with 1.
        this.dirtyFlags = -1L;
        this.root.setTag(null);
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
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            this.dirtyFlags = 0L;
        }
    }
}
