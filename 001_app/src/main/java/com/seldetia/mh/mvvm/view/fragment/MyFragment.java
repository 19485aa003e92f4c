/*
 * Shows the signed-in user's profile card and a menu of entries, and keeps them in step with the
 * shared user LiveData in AppState. Pull-to-refresh asks the refresh view model to reload the
 * user. The new value comes back through the LiveData observer, which fills the card, ends the
 * refresh and, when logged in, asks the other view model to load user info; onMyInfo turns the
 * message count in a reply into a red dot. The userInfo field holds the latest value and decides
 * whether menu clicks open a page or send the user to login. Two scroll listeners share
 * scrollTranslation and overscrollY to move and scale the header background.
 */
package com.seldetia.mh.mvvm.view.fragment;

import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.UpdateCallback;
import app.callback.LoginCallback;
import app.callback.CommandListener;
import com.seldetia.mh.R;
import com.seldetia.mh.databinding.FragmentMyBinding;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.model.bean.message.MyInfo;
import com.seldetia.mh.mvvm.view.activity.FeedbackActivity;
import com.seldetia.mh.mvvm.view.activity.MessageActivity;
import com.seldetia.mh.mvvm.view.activity.SetUpActivity;
import com.seldetia.mh.mvvm.view.activity.SetUpEditActivity;
import com.seldetia.mh.mvvm.view.activity.TeenagerActivity;
import com.seldetia.mh.mvvm.view.activity.VipActivity;
import com.seldetia.mh.mvvm.view.activity.WalletActivity;
import app.comic.ui.panel.ShareDialog;
import com.seldetia.mh.mvvm.viewmodel.UserRefreshViewModel;
import app.mvp.presenter.ProfilePresenter;
import app.callback.RefreshListener;
import app.ui.base.BaseBindingFragment;
import com.melvitix.tool.bean.Bean;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import app.model.Pair;
import app.util.ActivityStack;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

/**
 * @desc 描述：我
 */
public class MyFragment extends BaseBindingFragment<FragmentMyBinding> implements LoginCallback, UpdateCallback {
    /**
     * Both view models are created in initView, so neither may be used before initView has run.
     */
    private CommandListener refreshViewModel;
    /**
     * Its loadUserInfo is called on every logged-in user update, and again on resume or reshow
     * while logged in.
     */
    private RefreshListener homeViewModel;
    /**
     * Null means logged out. It is set only by the observer in initView and read by the click,
     * resume and visibility handlers.
     */
    private UserInfo userInfo;

    // 滚动距离
    private float scrollTranslation;
    // 过渡滚动的Y坐标
    private float overscrollY;

    /**
     * Built once in initView with the host activity and reused for every share click.
     */
    private ShareDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        refreshViewModel = ViewModelHelper.getViewModel(this, UserRefreshViewModel.class);
        homeViewModel = ViewModelHelper.getViewModel(this, ProfilePresenter.class);

        // Observed with this fragment as lifecycle owner, so updates stop when it is destroyed and
        // the latest value is delivered again when it becomes active.
        AppState.userLiveData.observe(this, new Observer<Bean<UserInfo>>() {
            @Override
            public void onChanged(Bean<UserInfo> result) {
                userInfo = result.getData();
                // Ends any running pull-to-refresh, since a refreshed user arrives here; onError
                // ends it when the refresh fails instead.
                binding.springLayout.finishRefresh();
                if (userInfo != null) {
                    DrawableTypeRequest request = Glide.with(context).load(userInfo.getThumb());
                    request.placeholder(R.mipmap.icon_avatar_default);
                    request.into(binding.avatar);
                    binding.username.setText(userInfo.getUsername());
                    binding.uid.setText("UID:" + userInfo.getIdnumber());
                    binding.uid.setVisibility(View.VISIBLE);

                    // An isvip of 0 or 1 hides the badge. A value of 5 gets its own image, and any
                    // other value above 1, for example 3, gets the common one.
                    if (userInfo.getIsvip() > 1) {
                        if (userInfo.getIsvip() == 5) {
                            binding.vipBadge.setImageResource(R.mipmap.icon_vip_badge_5);
                        } else {
                            binding.vipBadge.setImageResource(R.mipmap.icon_vip_badge);
                        }
                        binding.vipBadge.setVisibility(View.VISIBLE);
                    } else {
                        binding.vipBadge.setVisibility(View.GONE);
                    }
                    String signature = userInfo.getSign();
                    // A missing or empty signature is replaced with placeholder text.
                    if (signature == null || signature.equals("")) {
                        signature = "这个人很神秘，什么都没有写~";
                    }
                    binding.signature.setText(signature);

                    binding.score.setText(String.valueOf(userInfo.getScore()));
                    // A todaySign of 1 shows the signed label; any other value shows the sign-in
                    // prompt.
                    binding.signInStatus.setText(userInfo.getTodaySign() == 1 ? "已签到" : "签到");

                    // The message count is fetched only while logged in; onMyInfo then sets
                    // the red dot.
                    homeViewModel.loadUserInfo();
                } else {
                    // The logged-out branch resets every view the logged-in branch fills, so
                    // nothing from a previous account stays on screen.
                    binding.avatar.setImageResource(R.mipmap.icon_avatar_default);
                    binding.username.setText("未登录");
                    binding.uid.setText("");
                    binding.uid.setVisibility(View.GONE);
                    binding.vipBadge.setVisibility(View.GONE);
                    binding.signature.setText("登录后才能编辑哦~");
                    binding.score.setText("0");
                    binding.signInStatus.setText("签到");
                }

                // Without a user the dot is hidden here, because no message count is requested in
                // that case.
                if (userInfo == null) {
                    binding.messageDot.setVisibility(View.GONE);
                }
            }
        });

        shareDialog = new ShareDialog(activity);

        // 设置卡片阴影
        if (Build.VERSION.SDK_INT >= 28) {
            binding.headerCard.setElevation(ViewModelHelper.dp2px(context, 16.0F));
            binding.headerCard.setOutlineSpotShadowColor(Color.parseColor("#80E8E8E8"));

            // 阴影轮廓取背景视图的边界
            binding.cardBackground.post(new Runnable() {
                @Override
                public void run() {
                    binding.headerCard.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            // The card's shadow follows the background view's rectangle rather
                            // than the card's own bounds.
                            outline.setRect(binding.cardBackground.getLeft(),
                                    binding.cardBackground.getTop(),
                                    binding.cardBackground.getRight(),
                                    binding.cardBackground.getBottom());
                        }
                    });
                }
            });
        }

        // Posted so the widths read below are measured values rather than zero.
        binding.headerCard.post(new Runnable() {
            @Override
            public void run() {
                int nw = binding.username.getLeft();
                int iw = binding.vipBadge.getWidth();
                int fw = binding.headerCard.getWidth();
                // Leaves room for the badge and a 21dp margin. For example, a 1000px card, a
                // username at left 300, a 60px badge and 21dp = 63px at density 3 give a maximum
                // of 1000 - 300 - 60 - 63 = 577px.
                binding.username.setMaxWidth((int) (fw - nw - iw - ViewModelHelper.dp2px(context, 21.0F)));
            }
        });

    }


    @Override
    public void initData() {
        // Pulling down asks refreshViewModel to reload the user; onLoadMore does nothing.
        binding.springLayout.setEnableRefresh(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshViewModel.refreshUser();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        // All menu views share this fragment as their listener, and onClick tells them apart by
        // view id.
        binding.headerCard.setOnClickListener(this);
        binding.signInItem.setOnClickListener(this);
        binding.vipBanner.setOnClickListener(this);
        binding.messageItem.setOnClickListener(this);
        binding.walletItem.setOnClickListener(this);
        binding.setUpItem.setOnClickListener(this);
        binding.feedbackItem.setOnClickListener(this);
        binding.teenagerItem.setOnClickListener(this);

        binding.shareItem.setOnClickListener(this);

        binding.springLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // A header pull passes its positive offset, which scales the background.
                onOffsetChanged(offset);
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // A footer pull is negated so it takes the translation branch and moves the
                // background up with the content.
                onOffsetChanged(-offset);
            }

            public void onOffsetChanged(float yOff) {
                // overscrollY keeps the last non-positive offset and is added to
                // scrollTranslation. This lets overscroll and normal scrolling both apply without
                // one overwriting the other.
                if (yOff <= 0) {
                    overscrollY = yOff;
                    binding.headerBackground.setTranslationY(overscrollY + scrollTranslation);
                } else if (yOff >= 0) {
                    // The scale grows by twice the pull as a fraction of the background height.
                    // Pulling 100px on a 400px background gives 100 / 400 * 2 + 1 = 1.5.
                    float scale = yOff / binding.headerBackground.getHeight() * 2 + 1;
                    binding.headerBackground.setScaleX(scale);
                    binding.headerBackground.setScaleY(scale);
                }
            }
        });

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Negated so that scrolling down 120px moves the background up 120px, plus any
                // current overscroll.
                scrollTranslation = -scrollY;
                binding.headerBackground.setTranslationY(overscrollY + scrollTranslation);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Entries that need an account open their page only when userInfo is set; otherwise they
        // open login.
        switch (v.getId()) {
            case R.id.header:
                if (userInfo != null) {
                    ActivityStack.startActivity(SetUpEditActivity.class);
                } else {
                    BarUtils.toLogin(context);
                }
                break;
            case R.id.setUp:
                ActivityStack.startActivity(SetUpActivity.class);
                break;
            case R.id.nav_teenager:
                ActivityStack.startActivity(TeenagerActivity.class);
                break;
            case R.id.nav_like:
                ActivityStack.startActivity(WalletActivity.class);
                break;
            case R.id.nav_message:
                if (userInfo != null) {
                    ActivityStack.startActivity(MessageActivity.class);
                } else {
                    BarUtils.toLogin(context);
                }
                break;
            case R.id.nav_sign:
                // Sign-in does no work in this fragment; it only posts an event with index 123 and
                // no payload.
                Pair msg = new Pair(123, null);
                ViewModelHelper.postEvent(msg);
                break;
            case R.id.nav_feedback:
                if (userInfo != null) {
                    ActivityStack.startActivity(FeedbackActivity.class);
                } else {
                    BarUtils.toLogin(context);
                }
                break;
            case R.id.nav_promotion:
                shareDialog.show();
                break;
            case R.id.vip_banner:
                ActivityStack.startActivity(VipActivity.class);
                break;

        }
    }

    @Override
    public void onUserRefreshed(Bean<UserInfo> bean) {

    }

    /**
     * Any failure ends the refresh animation so the pull header does not stay open.
     */
    @Override
    public void onError(Throwable error) {
        binding.springLayout.finishRefresh();
    }

    @Override
    public void onToken(Bean<String> bean) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again while logged in, user info is reloaded so the message
        // dot can be updated.
        if (!hidden) {
            if (userInfo != null) {
                homeViewModel.loadUserInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userInfo != null) {
            homeViewModel.loadUserInfo();
        }
        // Rechecked on every resume so the label follows changes made in system settings while the
        // fragment was away.
        binding.notificationStatus.setText(BarUtils.isNotificationEnabled(context) ? "已开启" : "未开启");
    }

    @Override
    public void onMyInfo(Bean bean) {
        // Only a 200 reply with data updates the dot; any other reply leaves it as it was. The
        // data is cast to MyInfo, so the bean must carry that type.
        if (bean != null && bean.getCode() == 200) {
            if (bean.getData() != null) {
                if (((MyInfo) bean.getData()).getMessageCount() > 0) {
                    binding.messageDot.setVisibility(View.VISIBLE);
                } else {
                    binding.messageDot.setVisibility(View.GONE);
                }
            }
        }
    }
}
