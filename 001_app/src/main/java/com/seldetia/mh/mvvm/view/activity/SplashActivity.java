package com.seldetia.mh.mvvm.view.activity;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.seldetia.mh.R;

import app.state.AppState;
import app.ui.base.BaseBindingActivity;
import app.ui.binding.FrameBase;
import app.util.ActivityStack;

/**
 * 开屏广告页: shows the splash ad the launcher loaded (AppState.splashAd) and goes on to
 * MainActivity once the ad is skipped or its time is over.
 */
public class SplashActivity extends BaseBindingActivity<FrameBase> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        TTSplashAd ad = AppState.splashAd;
        // A missing ad or view goes straight on.
        View splashView = ad != null ? ad.getSplashView() : null;
        if (splashView == null) {
            toMain();
            return;
        }
        // Cleared first so the frame holds only the ad's view.
        binding.frame.removeAllViews();
        binding.frame.addView(splashView);
        // Clicks and impressions are ignored; only a skip or the end of the ad's time moves on.
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdSkip() {
                toMain();
            }

            @Override
            public void onAdTimeOver() {
                toMain();
            }
        });
    }

    /**
     * Finishing after the start keeps Back from returning to the splash page.
     */
    public final void toMain() {
        ActivityStack.startActivity(MainActivity.class);
        finish();
    }
}
