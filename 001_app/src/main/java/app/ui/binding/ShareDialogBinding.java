/*
 * Binds the share dialog layout: mapBindings places the FrameLayout root in slot 0 and the
 * recycler in slot 1 of a two-element array. The recycler goes to RecyclerBinding and the root is
 * kept as mboundView0. With no bound variables, setVariable ignores its input and executeBindings
 * only clears dirtyFlags, which is the whole pending-rebind state.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ShareDialogBinding extends RecyclerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final FrameLayout mboundView0;

    static {
        // This is the only mapped id. Its slot 1 is the index the constructor casts to
        // RecyclerView, and the array size of 2 counts it plus the root.
        viewIdMap.put(R.id.recycler, 1);
    }

    public ShareDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    // Receives the mapped views so they can be passed to the base constructor.
    private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll, called last, narrows it to 1.
        this.dirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the lock so that hasPendingBindings and executeBindings read
            // a consistent value.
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
