/*
 * Holds the views of a refreshable list screen: a container frame, an image, a SpaceRecyclerView,
 * a SmartRefreshLayout and a text view named emptyText. A concrete subclass locates these views in
 * the inflated tree and passes them through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding3 extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SpaceRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Each argument is stored as given in the field with the same name. The recycler argument must
   * already be a SpaceRecyclerView, not a plain RecyclerView.
   */
  public RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView image, SpaceRecyclerView recycler,
      SmartRefreshLayout refreshLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }
}
