/*
 * Holds direct references to the seven views of a page layout: a banner, its backdrop and
 * indicator, a container frame, a nested scroll view, a list and a refresh layout. A subclass
 * supplies the views, and the data binding base class keeps the root view. The fields are final,
 * so they are set once when the binding is built and stay fixed for its life.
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
import com.melvitix.tool.widget.banner.IndicatorView;

public abstract class BannerPageBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final BannerBackdropView backdrop;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final IndicatorView indicator;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Passes the component, root view and local field count to the base class first, then stores
     * each view in the field of the same name, so callers must pass the views in exactly this
     * parameter order.
     */
    public BannerPageBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner,
                                BannerBackdropView backdrop, FrameLayout container, IndicatorView indicator,
                                NestedScrollView scrollView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.backdrop = backdrop;
        this.container = container;
        this.indicator = indicator;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
