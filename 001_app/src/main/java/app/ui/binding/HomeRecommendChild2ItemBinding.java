/*
 * Binds a list item layout with a LinearLayout root and three child views, which mapBindings
 * places into a four-slot array for RatioImageBinding. No variables exist, so setVariable ignores
 * its input and executeBindings only clears dirtyFlags. dirtyFlags alone decides what
 * hasPendingBindings returns.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;
import com.seldetia.mh.R;

public class HomeRecommendChild2ItemBinding extends RatioImageBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot numbers must match the array indexes read in the constructor; with slot 0 for the
        // root, three ids give an array size of 4.
        viewIdMap.put(R.id.image_view, 1);
        viewIdMap.put(R.id.empty_text, 2);
        viewIdMap.put(R.id.desc_text, 3);
    }

    public HomeRecommendChild2ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    // Receives the mapped views so they can be passed to the base constructor.
    private HomeRecommendChild2ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes container. Slot 3 (desc_text) fills titleText and slot 2
        // (empty_text) fills subtitleText, because the base takes them in that order.
        super(bindingComponent, root, 0, (RatioImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock makes hasPendingBindings return true until executeBindings
            // resets the flag to 0.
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
