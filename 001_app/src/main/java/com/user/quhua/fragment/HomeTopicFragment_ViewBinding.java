/*
 * Connects HomeTopicFragment's tab strip, pager, status view and banner fields to the views under
 * a root, throwing if any id is missing or has the wrong type. unbind() clears those fields once;
 * calling it a second time throws because target is already null.
 */
package com.user.quhua.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.user.quhua.R;
import com.youth.banner.Banner;

public class HomeTopicFragment_ViewBinding implements Unbinder {
  private HomeTopicFragment target;

  @UiThread
  public HomeTopicFragment_ViewBinding(HomeTopicFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.topicBanner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopicFragment target = this.target;
    // Target is cleared right after this check, so the check is what stops a second cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.status = null;
    target.mBanner = null;
  }
}
