/*
 * Finds the fragment's recycler and refresh views in the inflated layout and assigns them to its
 * fields, then clears them again on unbind.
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

public class CircleListFragment_ViewBinding implements Unbinder {
  private CircleListFragment target;

  @UiThread
  public CircleListFragment_ViewBinding(CircleListFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws when the id is missing or the view has another
    // type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleListFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
  }
}
