/*
 * Holds a FrameLayout, a SpaceRecyclerView and a SmartRefreshLayout as final fields, given once by
 * a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView;

/**
 * Refreshable comic list in a frame.
 */
public abstract class RefreshListBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final SpaceRecyclerView recyclerList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Each view is stored as passed, matched by parameter position, after ViewDataBinding receives
     * the root and local field count.
     */
    public RefreshListBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameContainer, SpaceRecyclerView recyclerList, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
    }
}
