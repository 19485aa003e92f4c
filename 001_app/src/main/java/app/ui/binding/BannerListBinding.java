/*
 * Concrete binding for the banner list layout: the refresh layout is the root, and five inner
 * views are located through viewIdToIndex and handed to the base class. No binding expressions
 * exist, so the rebind scheduled at construction only clears dirtyFlags. hasPendingBindings turns
 * false once that rebind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvitix.tool.widget.banner.Banner;
import com.melvitix.tool.widget.banner.BannerBackdropView;
import com.seldetia.mh.R;

public class BannerListBinding extends BannerListBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Starts at -1, is set to 1 by invalidateAll in the constructor, and goes back to 0 in
     * executeBindings; only zero reads as no pending work.
     */
    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.scroll_view, 1);
        viewIdToIndex.put(R.id.frame_container, 2);
        viewIdToIndex.put(R.id.backdrop_view, 3);
        viewIdToIndex.put(R.id.banner_view, 4);
        viewIdToIndex.put(R.id.recycler, 5);
    }

    public BannerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5, so adding a larger index to the map would need a larger
        // count here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    private BannerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the map's: banner from 4, backdrop
        // from 3, frame from 2, scroll from 1 and recycler from 5, then the root from slot 0 as
        // the refresh layout.
        super(bindingComponent, root, 0
                , (Banner) bindings[4]
                , (BannerBackdropView) bindings[3]
                , (FrameLayout) bindings[2]
                , (NestedScrollView) bindings[1]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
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
