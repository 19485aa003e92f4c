/*
 * Connects a HomeFollowedFragment to its layout. The constructor finds the required tab strip and
 * pager and stores them in the fragment's fields, and it fails if either is missing or has another
 * type. unbind() clears both fields and the target, and a second call throws
 * IllegalStateException.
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

public class HomeFollowedFragment_ViewBinding implements Unbinder {
  private HomeFollowedFragment target;

  @UiThread
  public HomeFollowedFragment_ViewBinding(HomeFollowedFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFollowedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
  }
}
