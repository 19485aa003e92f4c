/*
 * Abstract holder for a screen built from a pull-to-refresh layout, a scroll view, a banner, its
 * backdrop view, a frame container and a recycler view. Subclasses supply the views already found,
 * and the constructor stores each in a final field. The parameter order differs from the field
 * declaration order, so callers must pass arguments in the order the constructor lists them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvitix.tool.widget.banner.Banner;
import com.melvitix.tool.widget.banner.BannerBackdropView;

public abstract class BannerListBaseBinding extends ViewDataBinding {
    @NonNull
    public final Banner bannerView;
    @NonNull
    public final BannerBackdropView backdropView;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RecyclerView recyclerView;

    public BannerListBaseBinding(Object el, View root, int localFieldCount, Banner bannerView, BannerBackdropView backdropView, FrameLayout frameContainer, NestedScrollView scrollContainer,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(el, root, localFieldCount);
        this.bannerView = bannerView;
        this.backdropView = backdropView;
        this.frameContainer = frameContainer;
        this.scrollContainer = scrollContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
