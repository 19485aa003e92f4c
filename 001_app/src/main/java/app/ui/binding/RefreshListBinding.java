/*
 * Abstract data-binding base for a pull-to-refresh screen. It exposes two side panels, a nested
 * scroll container, a spaced list, a content list, the SmartRefreshLayout and three text views as
 * public final fields.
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

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final SpaceRecyclerView spaceList;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  /**
   * Views arrive by position and are assigned after ViewDataBinding receives the component, root
   * view and local field count. ShelfCollectionFragmentBinding, for example, passes slot 1
   * (refresh_layout) as refreshLayout and slot 9 (tip_body_panel) as leftPanel, so any reordering
   * here must be mirrored in that cast list.
   */
  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, LinearLayout leftPanel, LinearLayout rightPanel,
      NestedScrollView scrollContainer, SpaceRecyclerView spaceList, RecyclerView contentList,
      SmartRefreshLayout refreshLayout, TextView actionIcon, TextView titleText,
      TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.scrollContainer = scrollContainer;
    this.spaceList = spaceList;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
