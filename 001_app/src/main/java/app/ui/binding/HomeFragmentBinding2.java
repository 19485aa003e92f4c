/*
 * Gives the home screen typed access to its views: a banner, a search box with filter and clear
 * buttons, filter, sort and tag panels, a scroll container, three lists and a refresh layout.
 * HomeFragmentBindingImpl builds the binding from a mapped view array and passes each view to the
 * constructor. The constructor assigns the views to public final fields. Because they are set once
 * and never reassigned, holders of the binding may cache them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvitix.tool.widget.banner.Banner;
import com.melvitix.tool.widget.tag.TagView;

public abstract class HomeFragmentBinding2 extends ViewDataBinding {
    /**
     * The parameter order is the contract with HomeFragmentBindingImpl. For example, the
     * thirteenth view argument, bookList, receives bindings[15] there, a SpaceRecyclerView, while
     * recentList and historyList take slots 11 and 18.
     */
    public HomeFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount, Banner bannerView, CardView categoryCard, EditText searchInput, FrameLayout searchContainer, ImageView searchIcon, ImageView filterButton, ImageView clearButton, LinearLayout filterPanel, LinearLayout sortPanel, LinearLayout tagPanel, LinearLayout bottomPanel, NestedScrollView scrollContainer, SpaceRecyclerView bookList, RecyclerView recentList, RecyclerView historyList, SmartRefreshLayout refreshLayout, TagView tagBar, TextView titleText) {
        // The base class takes the root view and the local field count. HomeFragmentBindingImpl
        // passes 0 observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.categoryCard = categoryCard;
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.filterButton = filterButton;
        this.clearButton = clearButton;
        this.filterPanel = filterPanel;
        this.sortPanel = sortPanel;
        this.tagPanel = tagPanel;
        this.bottomPanel = bottomPanel;
        this.scrollContainer = scrollContainer;
        this.bookList = bookList;
        this.recentList = recentList;
        this.historyList = historyList;
        this.refreshLayout = refreshLayout;
        this.tagBar = tagBar;
        this.titleText = titleText;
    }

    /**
     * The Banner comes from slot 13 of the mapped array.
     */
    @NonNull
    public final Banner bannerView;

    @NonNull
    public final CardView categoryCard;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final ImageView filterButton;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final LinearLayout filterPanel;

    @NonNull
    public final LinearLayout sortPanel;

    @NonNull
    public final LinearLayout tagPanel;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final SpaceRecyclerView bookList;

    @NonNull
    public final RecyclerView recentList;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TagView tagBar;

    @NonNull
    public final TextView titleText;

}
