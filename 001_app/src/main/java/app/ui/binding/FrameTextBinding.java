/*
 * Data-binding class for a layout whose root FrameLayout holds one TextView, the view with id
 * errorText, which it hands to the superclass. It binds no variables: invalidateAll sets the dirty
 * flag and asks for a rebind, and executeBindings only clears that flag without touching the
 * views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;

public class FrameTextBinding extends SingleTextBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Puts errorText in slot 1 of the bindings array; the root takes slot 0, so mapBindings is
        // asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorText, 1);
    }

    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FrameTextBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedLayouts, sViewsWithIds));
    }

    // The views are looked up once and shared by the super call and the root field.
    private FrameTextBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1]);

        rootLayout = (FrameLayout) bindings[0];
        // Clears the tag the layout gave the root, so setRootTag can then tag the view with this
        // binding.
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
