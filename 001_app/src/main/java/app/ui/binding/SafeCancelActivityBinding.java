/*
 * Binds a screen whose ConstraintLayout root and four child views are mapped into a five-slot
 * array. The children go to ImageTextBinding, while the root, which that base lacks, is kept here
 * as mboundView0. No variables are bound, so setVariable ignores its input and executeBindings
 * just zeroes dirtyFlags. That flag alone tells hasPendingBindings whether a rebind is due.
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

public class SafeCancelActivityBinding extends ImageTextBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Numbers are the array slots read by the private constructor; slot 0 holds the root, so
        // four ids mean an array of 5.
        viewIdMap.put(R.id.frame_container, 1);
        viewIdMap.put(R.id.image_one, 2);
        viewIdMap.put(R.id.title_text_4, 3);
        viewIdMap.put(R.id.subtitle_text_4, 4);
    }

    public SafeCancelActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    // Receives the mapped views so they can be passed to the base constructor.
    private SafeCancelActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 match the base parameters frame, icon, titleText and subtitleText, in that
        // order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it, before setRootTag attaches this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set to 1 only under the lock; requestRebind then schedules the pass that
            // calls executeBindings.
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
            this.dirtyFlags = 0L;
        }
    }
}
