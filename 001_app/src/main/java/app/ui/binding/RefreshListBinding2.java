/*
 * Holds the views of a pull-to-refresh page: a SmartRefreshLayout, a nested scroll area, a
 * SpaceRecyclerView, a second RecyclerView, header and footer rows and two labels. A subclass
 * passes the views once to the constructor, and the final fields then stay fixed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final SpaceRecyclerView spaceList;

    /**
     * Positional: the two LinearLayouts become headerLayout then footerLayout, and the second and
     * third TextViews become emptyText then countText, so callers must keep this order.
     */
    public RefreshListBinding2(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, NestedScrollView nestedScrollView, SpaceRecyclerView spaceRecyclerView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.headerLayout = linearLayout;
        this.footerLayout = linearLayout2;
        this.scrollContent = nestedScrollView;
        this.spaceList = spaceRecyclerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.emptyText = textView2;
        this.countText = textView3;
    }
}
