/*
 * Binds the home fragment's recycler list, pull-to-refresh layout and search button to its fields
 * by looking up their view ids in the given root view, and clears them again on unbind.
 */
package com.user.quhua.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quhua.R;

public class HomeHomeFragment_ViewBinding implements Unbinder {
  private HomeHomeFragment target;

  @UiThread
  public HomeHomeFragment_ViewBinding(HomeHomeFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mBtnSearch = Utils.findRequiredView(source, R.id.btnSearch, "field 'mBtnSearch'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHomeFragment target = this.target;
    // A second unbind call fails here, because the first call sets target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mBtnSearch = null;
  }
}
