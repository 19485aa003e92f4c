/*
 * Main screen that hosts four bottom-navigation tabs and handles login state and app-wide events.
 * On start it restores the cached user into AppState and posts it on AppState.userLiveData. An
 * observer on that LiveData re-caches each successful user or posts a sticky LoginEvent when login
 * prompting is on. It then refreshes the user, loads the config and builds the tabs. Cross-screen
 * actions arrive as Pair bus events keyed by an integer index, and onEvent sends them to
 * presenters, dialogs or status-bar changes. Status-bar darkness follows the selected tab and, on
 * the home tab, the scroll offset of its list.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.R;
import com.seldetia.mh.app.App;
import com.seldetia.mh.mvvm.model.bean.Config;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.view.widget.OpenBookView;
import com.melvitix.tool.bean.Bean;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import app.common.util.ToastUtils;
import app.state.AppState;
import app.sharing.ShareParams;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.ui.binding.MainPageBaseBinding;
import app.callback.CommandListener;
import app.callback.CompleteListener;
import app.callback.ConfigCallback;
import app.callback.LoginCallback;
import app.callback.TitleListener;
import app.callback.UserInfoCallback;
import app.comic.ui.panel.CheckInDialog;
import app.comic.ui.panel.SponsorDialog;
import app.comic.ui.panel.TeenagerDialog;
import app.home.fragment.CollectionPagerFragment;
import app.home.fragment.HomeTabFragment;
import com.seldetia.mh.mvvm.view.fragment.MyFragment;
import com.seldetia.mh.mvvm.view.fragment.WelfareFragment;
import app.listener.OnHomeScrollListener;
import shared.comic.app.mvvm.view.util.LoginEvent;
import app.mvp.presenter.CodeLoginPresenter;
import app.mvp.presenter.ConfigPresenter;
import app.mvp.presenter.ThirdLoginPresenter;
import app.ui.base.BaseBindingActivity;
import app.model.Pair;
import app.util.ActivityStack;
import app.util.FragmentSwitcher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseBindingActivity<MainPageBaseBinding> implements LoginCallback, ConfigCallback, UserInfoCallback {

    public WelfareFragment shelfFragment;
    public SponsorDialog loadingDialogHelper;
    public CommandListener mainPresenter;
    public CompleteListener shelfPresenter;
    public CheckInDialog accountHelper;
    public TeenagerDialog updateHelper;
    /**
     * Guards the startup work in onResume so it runs on the first resume only.
     */
    public boolean hasResumed;
    public FragmentSwitcher pagerAdapter;
    public List<Fragment> fragments;
    public TitleListener readingPresenter;
    /**
     * Time of the last back press that showed the exit toast; used for the two-second double-press
     * window.
     */
    public long lastBackPressTime = 0L;
    public HomeTabFragment comicFragment;
    /**
     * Last user seen by the LiveData observer; null counts as logged out and gates the login
     * events 104, 105 and 106.
     */
    public UserInfo user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // 获取用户信息
        AppState.userInfo = ViewModelHelper.readCache(activity, "userInfo", new TypeToken<UserInfo>() {});
        // Posted even when no user is cached, so observers get a bean without the 200 code and
        // data, which the observer below treats as not logged in.
        Bean<UserInfo> userBean = new Bean<>();
        if (AppState.userInfo != null) {
            userBean.setCode(200);
            userBean.setData(AppState.userInfo);
            // The id and token are copied into AppState so other code can read them without the
            // UserInfo object.
            AppState.userId = AppState.userInfo.getId();
            AppState.accessToken = AppState.userInfo.getAccess_token();
        }
        AppState.userLiveData.postValue(userBean);
        // Runs for every post, including those from onToken and the logout event 402, so each
        // successful user is written back to the cache.
        AppState.userLiveData.observe(this, data -> {
            user = data.getData();
            if (data.getCode() == 200 && data.getData() != null) {
                ViewModelHelper.saveCache(activity, "userInfo", data.getData());
            } else if (BarUtils.promptLogin) {
                EventBus.getDefault().postSticky(new LoginEvent());
            }
        });
        mainPresenter = ViewModelHelper.getViewModel(this, CodeLoginPresenter.class);
        // refreshUser is called only when a stored user exists.
        if (AppState.userInfo != null) {
            mainPresenter.refreshUser();
        }
        shelfPresenter = ViewModelHelper.getViewModel(this, ConfigPresenter.class);
        //获取配置
        shelfPresenter.loadConfig();
        // Handles the one-tap and third-party logins started by events 104, 105 and 106.
        readingPresenter = ViewModelHelper.getViewModel(this, ThirdLoginPresenter.class);
        //底部导航栏
        binding.bottomNavBar
                .setIcons(new int[]{R.mipmap.icon_nav_comic,
                        R.mipmap.icon_nav_shelf,
                        R.mipmap.icon_nav_welfare,
                        R.mipmap.icon_nav_my})
                .setAnimations(new AnimationDrawable[]{loadAnimationFrames("icon_nav_comic_"),
                        loadAnimationFrames("icon_nav_shelf_"),
                        loadAnimationFrames("icon_nav_welfare_"),
                        loadAnimationFrames("icon_nav_my_")})
                .setTitles(new String[]{"漫画", "书架", "福利", "我的"})
                .setNormalColor(ContextCompat.getColor(activity, R.color.nav_normal))
                .setSelectedColor(ContextCompat.getColor(activity, R.color.nav_selected))
                .build();
        // The list order must match the icon, animation and title arrays above, because a
        // bottom-bar position is used directly as a fragment index.
        fragments = new ArrayList<>();
        comicFragment = new HomeTabFragment();
        fragments.add(comicFragment);
        fragments.add(new CollectionPagerFragment());
        shelfFragment = new WelfareFragment();
        fragments.add(shelfFragment);
        fragments.add(new MyFragment());
        pagerAdapter = new FragmentSwitcher(getSupportFragmentManager(), fragments, R.id.frame_container);
        pagerAdapter.showFragment(0);
        loadingDialogHelper = new SponsorDialog(activity);
        accountHelper = new CheckInDialog(activity);
        updateHelper = new TeenagerDialog(activity);
    }

    @Override
    public void initData() {
        // Posted so the size is read after layout; read directly in initData it could still be
        // zero.
        binding.contentLayout.post(new Runnable() {
            @Override
            public void run() {
                AppState.bannerWidth = binding.contentLayout.getWidth();
                AppState.bannerHeight = binding.contentLayout.getHeight();
            }
        });
        // Tabs 1 to 3 always get a dark status bar; tab 0 depends on the home fragment's inner tab
        // through onTabSelected.
        binding.bottomNavBar.setOnSelectListener(position -> {
            if (position == 0) {
                onTabSelected(comicFragment.getCurrentTab());

            } else if (position == 1 || position == 3 || position == 2) {
                if (!isDarkStatusBar()) {
                    setDarkStatusBar(true);
                }
            }
            pagerAdapter.showFragment(position);
        });
        comicFragment.setScrollListener(new OnHomeScrollListener() {
            @Override
            public void onScrolled(int maxY, int scrollY) {
                // Scroll progress capped at 1. For example, maxY 400 and scrollY 300 give 0.75 and
                // a dark bar, while scrollY 100 gives 0.25 and a light bar.
                float offset = (float) scrollY * 1f / (float) maxY;
                if (offset > 1f) {
                    offset = 1f;
                }
                if (offset > 0.5f) {
                    if (!isDarkStatusBar()) {
                        setDarkStatusBar(true);
                    }
                } else {
                    if (isDarkStatusBar()) {
                        setDarkStatusBar(false);
                    }
                }
            }
        });
    }

    @Override
    public void onConfig(Bean<Config> config) {
        // Config is cached and put in AppState only on success; otherwise the previous value
        // stays.
        if (config != null && config.getCode() == 200 && config.getData() != null) {
            ViewModelHelper.saveCache(activity, "config", config.getData());
            AppState.config = config.getData();
        }
    }

    @Override
    public void onUserInfo(Bean<UserInfo> data) {
        // A toast appears only for a non-null failed response; a null response is ignored.
        if (data != null && (data.getCode() != 200 || data.getData() == null)) {
            ToastUtils.showToast(this, data.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with these request codes go to the Tencent SDK with the app's shared login
        // callback before the default handling.
        if (requestCode == 11101 ||
                requestCode == 10103 ||
                requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.loginCallback);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        switch (event.index) {
            // These indices all just reload the user from the server.
            case 111:
            case 112:
            case 114:
            case 122:
                mainPresenter.refreshUser();
                break;
            case 110:
                ToastUtils.showToast(activity, "支付成功");
                mainPresenter.refreshUser();
                break;
            case 124:
                // For 124 the value is a Boolean; the dialog is dismissed only when it is true and
                // the dialog is showing.
                if ((boolean) event.value && updateHelper.dialog != null && updateHelper.dialog.isShowing()) {
                    if (updateHelper.dialog != null) {
                        updateHelper.dialog.dialog.dismiss();
                    }
                }
                break;
            case 103: {
                // Clears sticky events, including any LoginEvent the user observer posted while
                // logged out.
                EventBus.getDefault().removeAllStickyEvents();
                ToastUtils.showToast(activity, "登录成功啦~");
                UserInfo user = AppState.userInfo;
                if (user != null) {
                    // For 103 the value is a String, passed with the user's id number to the
                    // MobclickAgent sign-in record.
                    String action = (String) event.value;
                    if (action != null) {
                        MobclickAgent.onProfileSignIn(action, user.getIdnumber());
                    }
                }
                break;
            }
            case 401:
                UserInfo user1 = AppState.userInfo;
                if (user1 != null) {
                    // Asks for a new access token with the stored refresh token; the result comes
                    // back in onToken.
                    mainPresenter.refreshToken(user1.getRefresh_token());
                }
                break;
            case 402:
                // Logout: the cached user and AppState fields are cleared, an empty bean is posted
                // to observers, and an event with index 107 is sent.
                ViewModelHelper.remove(activity, "userInfo");
                AppState.userId = "";
                AppState.accessToken = "";
                AppState.userInfo = null;
                AppState.userLiveData.postValue(new Bean<>());
                ViewModelHelper.postEvent(new Pair(107, null));
                break;
            case 120:
                accountHelper.showCheckIn(activity, true);
                break;
            case 118:
                ToastUtils.showToast(activity, "yohoo~分享成功啦(◕ᴗ◕✿)");
                break;
            case 99:
                ToastUtils.showToast(activity, "网络连接失败啦(ㄒoㄒ)，检查网络后重新试试吧！");
                break;
            case 100:
                // For 100 the value is an int tab position, handled with the same status-bar rules
                // as the bottom-bar listener.
                int tabIndex = (int) event.value;
                if (tabIndex == 0) {
                    onTabSelected(comicFragment.getCurrentTab());
                } else if ((tabIndex == 1 || tabIndex == 2 || tabIndex == 3) && !isDarkStatusBar()) {
                    setDarkStatusBar(true);
                }
                break;
            case 101:
                onTabSelected((int) event.value);
                break;
            case 123:
                // Marks a pending sign-in on the welfare fragment before its tab (index 2) is
                // selected.
                shelfFragment.setPendingSignIn(true);
                binding.bottomNavBar.selectItem(2);
                break;
            case 104:
                // The third-party and one-tap logins run only when no user is logged in; each
                // carries a String id, token or code as its value.
                if (user == null) {
                    String id = (String) event.value;
                    readingPresenter.loginOneTap(id);
                }
                break;
            case 106:
                if (user == null) {
                    String token = (String) event.value;
                    readingPresenter.loginThirdParty(token, null);
                }
                break;
            case 105:
                if (user == null) {
                    String code = (String) event.value;
                    readingPresenter.loginThirdParty(null, code);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareParams params){
        // Plays the open-book animation from the thumbnail and its size, then opens the reader
        // with the share extras; onResume closes the book on return.
        binding.openBookView.setOnOpenListener(new OpenBookView.OnOpenListener() {
            @Override
            public void onOpen() {
                ActivityStack.startActivityWithExtras(ComicReadActivity.class, params.extras);
            }
        });
        binding.openBookView.openBook(params.thumbnail,params.width,params.height);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores key auto-repeat, so holding back does not count as a second
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long now = System.currentTimeMillis();
            // The first press shows a toast and starts a 2000 ms window. A second press inside it
            // finishes every activity in ActivityStack and ends the process. A press after it
            // starts a new window.
            if (now - lastBackPressTime > 2000L) {
                ToastUtils.showToast(activity, "再按一次返回键即可退出哟！(￣▽￣)／");
                lastBackPressTime = now;
            } else {
                for (Activity activity : ActivityStack.activities) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // First resume only: shows the sponsor dialog if built, the check-in dialog for a
        // logged-in user, and the teenager dialog, then resumes reading if requested.
        if (!hasResumed) {
            if (loadingDialogHelper.dialog != null) {
                loadingDialogHelper.dialog.dialog.show();
            }
            if (AppState.userInfo != null) {
                accountHelper.showCheckIn(activity, false);
            }
            updateHelper.show(activity);
            if (ViewModelHelper.getBoolean(activity, "readStatus")) {
                String readTag = ViewModelHelper.getString(activity, "lastRead");
                // lastRead is split on "/" into comicId and chapterId, so "12/34" opens chapter 34
                // of comic 12; a value without "/" opens nothing.
                if (readTag.contains("/")) {
                    String[] params = readTag.split("/");
                    Bundle args = new Bundle();
                    args.putString("comicId", params[0]);
                    args.putString("chapterId", params[1]);
                    ActivityStack.startActivityWithExtras(ComicReadActivity.class, args);
                }
            }
            hasResumed = true;
        }
        // Closes the open-book view left open after launching the reader from a share event.
        if (binding.openBookView.isOpened()) {
            binding.openBookView.closeBook();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Takes the home fragment's inner tab (or the value of event 101). Inner tabs 0 and 1 get a
     * dark bar only when the home offset is exactly 1; tabs 2 and 3 always get a dark bar.
     */
    public final void onTabSelected(int position) {
        if (position == 0 || position == 1) {
            float opacity = comicFragment.currentOffset();
            if (opacity == 1f) {
                if (!isDarkStatusBar()) {
                    setDarkStatusBar(true);
                }
            } else {
                if (isDarkStatusBar()) {
                    setDarkStatusBar(false);
                }
            }
        } else if (position == 2 || position == 3) {
            if (!isDarkStatusBar()) {
                setDarkStatusBar(true);
            }
        }
    }

    /**
     * Builds a one-shot animation from 20 mipmap frames named prefix1 to prefix20, each shown for
     * 40 ms, 800 ms in all.
     */
    public final AnimationDrawable loadAnimationFrames(String prefix) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        for (int i = 0; i < 20; i++) {
            int id = getResources().getIdentifier(prefix + (i + 1), "mipmap", getPackageName());
            animationDrawable.addFrame(getResources().getDrawable(id), 40);
        }
        animationDrawable.setOneShot(true);
        return animationDrawable;
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showToast(this, throwable.getMessage());
    }

    @Override
    public void onToken(Bean<String> accessToken) {
        // On a successful token refresh the new token is stored on the cached user and the user is
        // posted again, so the observer writes it back to the cache.
        if (accessToken != null && accessToken.getCode() == 200 && accessToken.getData() != null) {
            UserInfo user = AppState.userInfo;
            if (user != null) {
                user.setAccess_token(accessToken.getData());
                Bean<UserInfo> userBean = new Bean<>();
                userBean.setCode(200);
                userBean.setData(AppState.userInfo);
                AppState.userId = AppState.userInfo.getId();
                AppState.accessToken = AppState.userInfo.getAccess_token();
                AppState.userLiveData.postValue(userBean);
            }
        }
    }

    @Override
    public void onUserRefreshed(Bean<UserInfo> data) {

    }
}
