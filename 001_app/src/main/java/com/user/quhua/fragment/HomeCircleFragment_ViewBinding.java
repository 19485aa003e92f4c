/*
 * Connects a HomeCircleFragment to its layout. The constructor looks up the tab strip, the pager
 * and the search button into the fragment's fields, and it wires the publish button to the
 * fragment's onClick through a debouncing listener. unbind() clears the fields, detaches that
 * listener and throws if called twice.
 */
package com.user.quhua.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.user.quhua.R;

public class HomeCircleFragment_ViewBinding implements Unbinder {
  private HomeCircleFragment target;

  /**
   * Kept only so unbind() can remove the click listener set in the constructor.
   */
  private View pushMsgView;

  @UiThread
  public HomeCircleFragment_ViewBinding(final HomeCircleFragment target, View source) {
    this.target = target;

    View view;
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mBtnSearch = Utils.findRequiredView(source, R.id.btnSearch, "field 'mBtnSearch'");
    view = Utils.findRequiredView(source, R.id.btnPushMsg, "method 'onClick'");
    pushMsgView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.mBtnSearch = null;

    pushMsgView.setOnClickListener(null);
    pushMsgView = null;
  }
}
