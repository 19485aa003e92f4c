/*
 * Binds a layout made up only of its FrameLayout root, so mapBindings fills a one-slot array and
 * no id table is needed. The root is passed to FrameRootBinding as rootFrame. invalidateAll,
 * hasPendingBindings and executeBindings only manage dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FrameRootBindingImpl extends FrameRootBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        // Null because no view other than the root is bound, and mapBindings puts the root in slot
        // 0.
        viewIdToIndex = null;
    }

    public FrameRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 1 holds just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdToIndex));
    }
    private FrameRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Leaves the flag at 0, so hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
