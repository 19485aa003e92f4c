/*
 * Holds direct, non-null references to the views of the category filter layout, so screens reach
 * them as fields instead of by lookup. The constructor fills the fields once, in the order the
 * subclass reads them from the mapped views, and they never change. ViewDataBinding receives the
 * binding component, the root view and the count of observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView;

/**
 * Category filter page: four filter lists in a collapsing bar over the comic list.
 */
public abstract class AppBarListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    /**
     * The four RecyclerView fields share one type, so only their ids tell them apart.
     */
    @NonNull
    public final RecyclerView firstRecycler;
    @NonNull
    public final RecyclerView secondRecycler;
    @NonNull
    public final RecyclerView thirdRecycler;
    @NonNull
    public final RecyclerView fourthRecycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SpaceRecyclerView spaceList;
    @NonNull
    public final TextView titleText;

    /**
     * Each view argument must be the view with the matching id. AppBarListBindingImpl passes them
     * from the mapBindings slots in exactly this order, so reordering the parameters would
     * silently swap views of the same type, such as the four RecyclerViews.
     */
    public AppBarListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView backImage, LinearLayout contentLayout, FrameLayout frameContainer, LinearLayout leftPanel, LinearLayout rightPanel, RecyclerView firstRecycler, RecyclerView secondRecycler, RecyclerView thirdRecycler, RecyclerView fourthRecycler, SmartRefreshLayout refreshLayout, SpaceRecyclerView spaceList, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.fourthRecycler = fourthRecycler;
        this.refreshLayout = refreshLayout;
        this.spaceList = spaceList;
        this.titleText = titleText;
    }
}
