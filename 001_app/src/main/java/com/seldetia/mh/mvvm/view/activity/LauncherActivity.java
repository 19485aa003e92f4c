/*
 * Runs the launch screen: it trims stored reading history, loads cached config, and on the first
 * window focus either shows a consent dialog or checks the phone-state and coarse-location
 * permissions. Once permissions are settled, requestAds asks the presenter for ad list "9", and
 * both result callbacks continue into showSplashAd. showSplashAd then either loads a splash ad and
 * opens SplashActivity, or goes straight to MainActivity; every outcome finishes this activity.
 * The mAdInit flag keeps the focus-driven startup to a single run, and the static helpers let the
 * separate dialog listener classes reach the permission check and the second dialog.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.mvvm.model.bean.AD;
import com.seldetia.mh.mvvm.model.bean.Config;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistory;
import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.R;

import app.ui.binding.ButtonBarBase;
import app.ui.binding.ButtonBarBinding;
import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.callback.AdListCallback;
import app.callback.TextListener;
import app.ui.activity.handler.LauncherCancelListener;
import app.ui.activity.handler.LauncherEnterClickListener;
import app.ui.activity.handler.LauncherExitCancelListener;
import app.ui.activity.handler.LauncherExitClickListener;
import app.ui.activity.handler.LauncherPermissionClickListener;
import app.ui.activity.handler.LauncherStartClickListener;
import app.ui.activity.handler.PrivacyPolicySpan;
import app.ui.activity.handler.UserAgreementSpan;
import app.mvp.presenter.ADPresenter;
import app.common.util.ToastUtils;
import app.ui.base.BasePermissionActivity;
import app.ui.DialogBuilder;
import app.util.ActivityStack;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc    : 开屏页
 * </pre>
 */
public class LauncherActivity extends BasePermissionActivity implements AdListCallback {

    /**
     * Set once the focus-driven startup has run, so that later focus gains, such as returning from
     * a permission prompt or dialog, do not repeat it.
     */
    public boolean mAdInit;
    /**
     * Created in initView. Its loadAds result arrives through onAds or onError2.
     */
    public TextListener mPresenter;

    /**
     * Lets the dialog listeners request permissions through this activity.
     */
    public static boolean checkPermissions(LauncherActivity activity, String[] permissions) {
        return activity.checkAndRequestPermissions(permissions);
    }

    /**
     * Same call as checkPermissions: a second static entry point into the base class permission
     * check, returning that check's result unchanged.
     */
    public static boolean recheckPermissions(LauncherActivity activity, String[] permissions) {
        return activity.checkAndRequestPermissions(permissions);
    }

    @Override
    public void initView() {
        // Only entries past index 199 are deleted, so the first 200 in the list's order are kept.
        // A null or short list leaves the table untouched.
        List<DtoComicHistory> list = ToastUtils.getHistory();
        // drop every history entry after the first 200
        if (list != null && list.size() > 200){
            List<String> delList = new ArrayList<>();
            // Walks from the last index down to 200. With 250 entries that is indices 249 to 200,
            // which queues 50 ids.
            for (int i = list.size() - 1; i >= 0 && i >= 200; i--){
                String id = list.get(i).getId();
                delList.add(id);
            }
            if (delList.size() > 0){
                AbstractDao dao = BarUtils.daoSession.getDtoComicHistoryDao();
                try {
                    // Deletes all queued keys in one transaction. A failure is only logged, so
                    // startup goes on with the history untrimmed.
                    dao.deleteByKeyInTx(delList);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Must be set before any path reaches requestAds, which dereferences it.
        mPresenter = ViewModelHelper.getViewModel(this, ADPresenter.class);
    }

    /**
     * 显示开屏广告
     */
    public final void showSplashAd() {
        // A splash ad is tried only when the global ad status and this slot's display flag both
        // equal 1. Anything else goes straight to MainActivity.
        if (AppState.config.getAdStatus() == 1 && AppState.config.getAdDisplay().getAd887327976() == 1) {
            ToastUtils.loadSplashAd(this, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int i, String s) {
                    // A load error does not stop startup; it falls back to the main screen.
                    ActivityStack.startActivity(MainActivity.class);
                    finish();
                }

                @Override
                public void onTimeout() {
                    ActivityStack.startActivity(MainActivity.class);
                    finish();
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    // Stored globally so SplashActivity can show the loaded ad after this activity
                    // finishes.
                    AppState.splashAd = ad;
                    ActivityStack.startActivity(SplashActivity.class);
                    finish();
                }
            });
        } else {
            ActivityStack.startActivity(MainActivity.class);
            finish();
        }
    }

    public final void requestAds() {
        // The result comes back through onAds on success or onError2 on failure, and both end in
        // showSplashAd.
        mPresenter.loadAds("9");
    }

    @Override
    public void onAds(Bean<List<AD>> bean) {
        // Only a 200 response with a non-empty list replaces AppState.ad, taking its first
        // element. Otherwise the previous global value stays.
        if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
            AppState.ad = bean.getData().get(0);
        }
        // Runs whatever the response held, so a bad ad list never blocks launch.
        showSplashAd();
    }

    @Override
    public void onError2(Throwable throwable) {
        showSplashAd();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Needs window focus so the dialog attaches to a visible window.
        if (hasFocus && !mAdInit) {
            Config config = ViewModelHelper.readCache(getActivity(), "config", new TypeToken<Config>() {});
            // A missing cache keeps whatever AppState.config already holds. showSplashAd reads
            // that value later.
            if (config != null){
                AppState.config = config;
            }

            SharedPreferences preferences = getActivity().getSharedPreferences("first start-up", Context.MODE_PRIVATE);
            Long firstLaunch = preferences.getLong("first start-up", 0L);
            // A stored value of 0, or no value under the key, counts as first launch and shows the
            // consent dialog instead of checking permissions.
            if (firstLaunch == 0L){
                ButtonBarBinding binding = ButtonBarBinding.inflate(getLayoutInflater());
                DialogBuilder dialogBuilder = new DialogBuilder(getActivity(), binding.getRoot(), Gravity.CENTER);
                dialogBuilder.setSize(false, false);
                // Back and outside touches cannot dismiss it. The choice must go through one of
                // the two buttons.
                dialogBuilder.cancelable = false;
                dialogBuilder.dialog.setOnCancelListener(new LauncherCancelListener(this));
                dialogBuilder.apply();
                binding.messageText.setHighlightColor(ContextCompat.getColor(this, R.color.text_link));
                SpannableString spannableString = new SpannableString("我们非常重视您的隐私保护和个人信息保护，依据最新的法律，在您使用示例阅读APP前，请认真阅读并充分理解以下条款：《用户协议》及《隐私政策》如同意以上条款，请点击同意开始接受我们的服务。");
                // Span bounds come from searching for the bracketed titles. Each is 6 characters
                // including the 《》 marks, hence the +6 ends.
                int userProtocolStart = spannableString.toString().indexOf("《用户协议》");
                int privacyPolicyStart = spannableString.toString().indexOf("《隐私政策》");
                spannableString.setSpan(new UserAgreementSpan(this), userProtocolStart, userProtocolStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new PrivacyPolicySpan(this), privacyPolicyStart, privacyPolicyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.launcher_highlight)), userProtocolStart, userProtocolStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.launcher_highlight)), privacyPolicyStart, privacyPolicyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is what makes the clickable spans respond to taps.
                binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.messageText.setText(spannableString);
                // Both buttons get the dialog builder so their listeners can dismiss it.
                binding.positiveButton.setOnClickListener(new LauncherEnterClickListener(this, dialogBuilder));
                binding.negativeButton.setOnClickListener(new LauncherPermissionClickListener(this, dialogBuilder));
                dialogBuilder.dialog.show();
            } else {
                // When both permissions are already held, ads load at once. Otherwise the base
                // class prompt reports back through onPermissionResult.
                if (checkAndRequestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION})) {
                    requestAds();
                }
            }
            // Set after either branch, so the dialog or the permission check happens only once per
            // activity instance.
            mAdInit = true;
        }
    }

    @Override
    public void onPermissionResult(boolean all) {
        // Ads load whether or not every permission was granted, so a denial never stalls the
        // launch.
        requestAds();
    }

    /**
     * Shows the follow-up dialog. The first button and cancelling go to the exit listeners, and
     * the second button goes to the start listener.
     */
    public static void showPrivacyDialog(LauncherActivity context) {
        ButtonBarBase binding = ButtonBarBase.create(context.getLayoutInflater());
        DialogBuilder dialogBuilder = new DialogBuilder(context.getActivity(), binding.getRoot(), Gravity.CENTER);
        dialogBuilder.setSize(false, false);
        dialogBuilder.cancelable = false;
        dialogBuilder.dialog.setOnCancelListener(new LauncherExitCancelListener(context));
        dialogBuilder.apply();
        binding.buttonFirst.setOnClickListener(new LauncherExitClickListener(context, dialogBuilder));
        binding.buttonSecond.setOnClickListener(new LauncherStartClickListener(context, dialogBuilder));
        dialogBuilder.dialog.show();
    }
}
