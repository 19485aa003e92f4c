/*
 * Connects a HomeBookshelfFragment to its inflated layout. The constructor looks up the indicator,
 * the pager and two image buttons in the given root view and writes them straight into the
 * fragment's fields, and it fails if any id is absent or has another type. unbind() clears those
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.user.quhua.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.quhua.R;

import github.chenupt.springindicator.SpringIndicator;

public class HomeBookshelfFragment_ViewBinding implements Unbinder {
  private HomeBookshelfFragment target;

  @UiThread
  public HomeBookshelfFragment_ViewBinding(HomeBookshelfFragment target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", SpringIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'mBtnEdit'", ImageButton.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBookshelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes unbind one-shot, while the local copy still reaches the
    // fragment to null its fields.
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mBtnEdit = null;
    target.mBtnCancel = null;
  }
}
