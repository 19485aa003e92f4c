/*
 * Concrete binding for a list screen: this class keeps the LinearLayout root as rootLayout. A
 * frame container, a refresh layout and a SpaceRecyclerView are found by id and passed to
 * RefreshListBaseBinding. Construction maps the views, clears the root tag, tags the root with
 * this binding and schedules a rebind that only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetia.mh.R;

public class RefreshListBinding5 extends RefreshListBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.frame_container, 1);
        viewIdToIndex.put(R.id.refresh_layout, 2);
        viewIdToIndex.put(R.id.recycler, 3);
    }

    public RefreshListBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the frame at 1, the refresh layout at 2, the recycler at 3 and the root at
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    private RefreshListBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base receives the frame, then the recycler, then the refresh layout, an order that
        // differs from the map's index order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (SpaceRecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings reports true.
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
        // Returns true for any id without storing a value.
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
