/*
 * Connects the profile screen's layout to a HomeMyselfFragment instance: the constructor looks up
 * each needed view under the given root, stores it in the fragment's fields, and attaches click
 * listeners that all call the fragment's single onViewClicked method. Clickable views are also
 * kept in this object's own fields, because the fragment does not hold a field for every one of
 * them. unbind() reverses this once: it clears the fragment's view fields, then detaches every
 * listener. The constructor must therefore run before unbind(), and unbind() may run only once.
 */
package com.user.quhua.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.wave.MultiWaveHeader;
import com.user.quhua.R;

public class HomeMyselfFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(); a null value here is how a second
   * unbind() call is detected.
   */
  private HomeMyselfFragment target;

  /**
   * The view fields below hold one reference per view that gets a click listener, whether or not
   * the fragment has a field for it, so unbind() can detach each listener later.
   */
  private View viewBtnGoLogin;

  private View viewImgHead;

  private View viewTvNickname;

  private View viewTvUserID;

  private View viewBtnWorks;

  private View viewBtnTask;

  private View viewBtnMyWeiXin;

  private View viewBtnCheckIn;

  private View viewVipBuy;

  private View viewBtnCoin;

  private View viewBtnIntegral;

  private View viewBtnPost;

  private View viewBtnMySina;

  private View viewBtnShare;

  private View viewBtnSet;

  private View viewBtnMyMsg;

  private View viewBtnMyWallet;

  private View viewBtnMyFollow;

  private View viewBtnMyHistory;

  private View viewBtnMyComments;

  private View viewBtnPraises;

  private View viewBtnFans;

  private View viewBtnGoHome;

  private View viewBtnGoAppStore;

  /**
   * Runs on the UI thread. Each required lookup fails with an exception naming the quoted field or
   * method if the layout under source has no view with that id, so the layout must contain every
   * id used here.
   */
  @UiThread
  public HomeMyselfFragment_ViewBinding(final HomeMyselfFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.btnGoLogin, "field 'mBtnGoLogin' and method 'onViewClicked'");
    // Checks the view against the declared class, so changing the widget type in the layout
    // without changing the field type fails here.
    target.mBtnGoLogin = Utils.castView(view, R.id.btnGoLogin, "field 'mBtnGoLogin'", ImageView.class);
    viewBtnGoLogin = view;
    // The debouncing listener drops a click that arrives too soon after another one. It passes the
    // clicked view through, so onViewClicked has to tell the buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgHead, "field 'mImgHead' and method 'onViewClicked'");
    target.mImgHead = Utils.castView(view, R.id.imgHead, "field 'mImgHead'", RoundedImageView.class);
    viewImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNickname, "field 'mTvNickname' and method 'onViewClicked'");
    target.mTvNickname = Utils.castView(view, R.id.tvNickname, "field 'mTvNickname'", TextView.class);
    viewTvNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserID, "field 'mTvUserID' and method 'onViewClicked'");
    target.mTvUserID = Utils.castView(view, R.id.tvUserID, "field 'mTvUserID'", TextView.class);
    viewTvUserID = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only: there is no listener, so this view has no entry among this object's
    // view fields.
    target.mImgSelfBanner = Utils.findRequiredViewAsType(source, R.id.imgSelfBanner, "field 'mImgSelfBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnWorks, "field 'mBtnWorks' and method 'onViewClicked'");
    // Stored as a plain View with no cast, so the fragment's field type must accept a plain View.
    target.mBtnWorks = view;
    viewBtnWorks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCoinNum = Utils.findRequiredViewAsType(source, R.id.tvCoinNum, "field 'mTvCoinNum'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'mTvFansNum'", TextView.class);
    target.mTvPraisesNum = Utils.findRequiredViewAsType(source, R.id.tvPraisesNum, "field 'mTvPraisesNum'", TextView.class);
    target.mTvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tvIntegralNum, "field 'mTvIntegralNum'", TextView.class);
    target.mTvWorksNum = Utils.findRequiredViewAsType(source, R.id.tvWorksNum, "field 'mTvWorksNum'", TextView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tvPost, "field 'mTvPost'", TextView.class);
    // The field name does not match the id: the view with id btnTask goes into tvTask and must be
    // a TextView.
    view = Utils.findRequiredView(source, R.id.btnTask, "field 'tvTask' and method 'onViewClicked'");
    target.tvTask = Utils.castView(view, R.id.btnTask, "field 'tvTask'", TextView.class);
    viewBtnTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check, unlike the typed lookups around it.
    target.mViewHasMsg = Utils.findRequiredView(source, R.id.viewHasMsg, "field 'mViewHasMsg'");
    target.mImgMember = Utils.findRequiredViewAsType(source, R.id.imgMember, "field 'mImgMember'", ImageView.class);
    target.mImgAuthor = Utils.findRequiredViewAsType(source, R.id.imgAuthor, "field 'mImgAuthor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnMyWeiXin, "field 'mBtnMyWeiXin' and method 'onViewClicked'");
    target.mBtnMyWeiXin = view;
    viewBtnMyWeiXin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMultiWaveHeader = Utils.findRequiredViewAsType(source, R.id.waveHeader, "field 'mMultiWaveHeader'", MultiWaveHeader.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tvAutograph, "field 'tvAutograph'", TextView.class);
    target.tipButtonBarMyMsg = Utils.findRequiredView(source, R.id.tipButtonBarMyMsg, "field 'tipButtonBarMyMsg'");
    view = Utils.findRequiredView(source, R.id.btnCheckIn, "field 'mBtnCheckIn' and method 'onViewClicked'");
    target.mBtnCheckIn = view;
    viewBtnCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgCheckIn = Utils.findRequiredViewAsType(source, R.id.imgCheckIn, "field 'mImgCheckIn'", ImageView.class);
    target.mImgCheckInGirl = Utils.findRequiredViewAsType(source, R.id.imgCheckInGirl, "field 'mImgCheckInGirl'", ImageView.class);
    target.tvEarnCoins = Utils.findRequiredViewAsType(source, R.id.tvEarnCoins, "field 'tvEarnCoins'", TextView.class);
    // From here on the views are only click targets. The fragment gets no field for them, so the
    // reference stored here is the only one unbind() can use.
    view = Utils.findRequiredView(source, R.id.vipBuy, "method 'onViewClicked'");
    viewVipBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCoin, "method 'onViewClicked'");
    viewBtnCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIntegral, "method 'onViewClicked'");
    viewBtnIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPost, "method 'onViewClicked'");
    viewBtnPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMySina, "method 'onViewClicked'");
    viewBtnMySina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onViewClicked'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSet, "method 'onViewClicked'");
    viewBtnSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyMsg, "method 'onViewClicked'");
    viewBtnMyMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyWallet, "method 'onViewClicked'");
    viewBtnMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyFollow, "method 'onViewClicked'");
    viewBtnMyFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyHistory, "method 'onViewClicked'");
    viewBtnMyHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyComments, "method 'onViewClicked'");
    viewBtnMyComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPraises, "method 'onViewClicked'");
    viewBtnPraises = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFans, "method 'onViewClicked'");
    viewBtnFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoHome, "method 'onViewClicked'");
    viewBtnGoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoAppStore, "method 'onViewClicked'");
    viewBtnGoAppStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeMyselfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call stops at the check above rather than
    // running the cleanup again.
    this.target = null;

    // Nulls exactly the fragment fields the constructor assigned, so the fragment holds no view
    // references once unbound. A field added to the constructor must also be added here.
    target.mBtnGoLogin = null;
    target.mImgHead = null;
    target.mTvNickname = null;
    target.mTvUserID = null;
    target.mImgSelfBanner = null;
    target.mBtnWorks = null;
    target.mTvCoinNum = null;
    target.mTvFansNum = null;
    target.mTvPraisesNum = null;
    target.mTvIntegralNum = null;
    target.mTvWorksNum = null;
    target.mTvPost = null;
    target.tvTask = null;
    target.mViewHasMsg = null;
    target.mImgMember = null;
    target.mImgAuthor = null;
    target.mBtnMyWeiXin = null;
    target.mMultiWaveHeader = null;
    target.tvAutograph = null;
    target.tipButtonBarMyMsg = null;
    target.mBtnCheckIn = null;
    target.mImgCheckIn = null;
    target.mImgCheckInGirl = null;
    target.tvEarnCoins = null;

    // Removes each listener, so a late click cannot reach the fragment after unbinding. These
    // fields are never null here, because the constructor either set every one or threw before an
    // instance existed.
    viewBtnGoLogin.setOnClickListener(null);
    viewBtnGoLogin = null;
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewTvNickname.setOnClickListener(null);
    viewTvNickname = null;
    viewTvUserID.setOnClickListener(null);
    viewTvUserID = null;
    viewBtnWorks.setOnClickListener(null);
    viewBtnWorks = null;
    viewBtnTask.setOnClickListener(null);
    viewBtnTask = null;
    viewBtnMyWeiXin.setOnClickListener(null);
    viewBtnMyWeiXin = null;
    viewBtnCheckIn.setOnClickListener(null);
    viewBtnCheckIn = null;
    viewVipBuy.setOnClickListener(null);
    viewVipBuy = null;
    viewBtnCoin.setOnClickListener(null);
    viewBtnCoin = null;
    viewBtnIntegral.setOnClickListener(null);
    viewBtnIntegral = null;
    viewBtnPost.setOnClickListener(null);
    viewBtnPost = null;
    viewBtnMySina.setOnClickListener(null);
    viewBtnMySina = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnSet.setOnClickListener(null);
    viewBtnSet = null;
    viewBtnMyMsg.setOnClickListener(null);
    viewBtnMyMsg = null;
    viewBtnMyWallet.setOnClickListener(null);
    viewBtnMyWallet = null;
    viewBtnMyFollow.setOnClickListener(null);
    viewBtnMyFollow = null;
    viewBtnMyHistory.setOnClickListener(null);
    viewBtnMyHistory = null;
    viewBtnMyComments.setOnClickListener(null);
    viewBtnMyComments = null;
    viewBtnPraises.setOnClickListener(null);
    viewBtnPraises = null;
    viewBtnFans.setOnClickListener(null);
    viewBtnFans = null;
    viewBtnGoHome.setOnClickListener(null);
    viewBtnGoHome = null;
    viewBtnGoAppStore.setOnClickListener(null);
    viewBtnGoAppStore = null;
  }
}
