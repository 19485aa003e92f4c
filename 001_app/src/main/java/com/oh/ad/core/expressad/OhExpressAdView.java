/*
 * Shows express ads for one placement inside a ConstraintLayout, swapping each new ad in over the
 * last one. The constructor reads the placement's ExpressAdConfig, falling back to the default,
 * and starts the switcher's timer when that config enables auto switching. checkToShowAd only
 * starts loading when the view is attached (in auto mode), the minimum display time has passed,
 * and no loader exists yet. displayAd, also reachable through the static showAd, removes or slides
 * out the old views, adds the new one, and releases the previous ad once it is gone. After cancel,
 * the current ad and the switcher are released, and any ad later passed to displayAd is released
 * immediately.
 */
package com.oh.ad.core.expressad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupKt;

import adkit.sdk.ads.core.base.BaseAd;
import adkit.sdk.ads.core.base.ExpressAd;
import adkit.sdk.ads.core.config.express.ExpressAdConfig;
import adkit.sdk.ads.core.express.ExpressAdLoadListener;
import adkit.sdk.ads.core.express.ExpressAdLoader;
import adkit.sdk.ads.core.express.ExpressAdManager;
import adkit.sdk.ads.core.express.ExpressAdSwitcher;
import adkit.sdk.ads.core.express.FunctionRunnable;
import adkit.sdk.ads.core.express.RemoveChildAction;
import adkit.sdk.ads.core.express.SlideOutEndAction;
import adkit.sdk.ads.core.express.SwitchTimerTask;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

@SuppressLint({"ViewConstructor"})
public final class OhExpressAdView extends ConstraintLayout {
    // A zero-height view pinned to the top; every removal loop skips it, so it stays in the layout
    // across swaps.
    public final View placeholderView;
    public String morePlacement;
    public final Context context;
    public boolean cancelled;
    public ExpressAd currentAd;
    public final String placement;
    public final ExpressAdSwitcher switcher;
    public boolean autoSwitchMode;
    public ExpressAdLoader adLoader;
    public ExpressAdViewListener listener;
    // Wall-clock time in milliseconds of the last displayAd; checkToShowAd compares against it.
    public long lastDisplayTime;
    public ExpressAdConfig adConfig;
    public boolean switchAnimator;
    // The task this view scheduled on the switcher's timer, or null when it scheduled none.
    private SwitchTimerTask switchTask;

    public static final void showAd(OhExpressAdView ohExpressAdView, ExpressAd ad) {
        ohExpressAdView.displayAd(ad);
    }

    public final void setNativeAdViewCreator(Function0<Object> creator) {
    }

    public final void setMorePlacement(String string) {
        this.morePlacement = string;
    }

    public final void setExpressAdViewListener(ExpressAdViewListener expressAdViewListener) {
        this.listener = expressAdViewListener;
    }

    public OhExpressAdView(Context context, String placement) {
        super(context);
        this.context = context;
        this.placement = placement;
        ExpressAdConfig config = ExpressAdConfig.Companion.get(this.placement);
        if (config == null) {
            config = ExpressAdConfig.Companion.getDefault();
        }
        this.adConfig = config;
        this.switcher = new ExpressAdSwitcher(this, this.context);
        this.placeholderView = new View(this.context);
        this.switchAnimator = true;
        Log.i("OH_EXPRESS_AD_VIEW", "OhExpressAdView init()");
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height; in the constraints, 0 is the
        // parent id, so the placeholder spans the parent's width at the top.
        this.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
        // This runs after the switcher is created, because enabling auto switching schedules a
        // task on switcher.timer.
        this.setAutoSwitchMode(this.adConfig.autoSwitch);
        LayoutParams layoutParams = new LayoutParams(0, 0);
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.topToTop = 0;
        this.placeholderView.setLayoutParams(layoutParams);
        this.addView(this.placeholderView);
    }

    public final void displayAd(ExpressAd ad) {
        Log.d("OH_EXPRESS_AD_VIEW", "displayAdView()");
        // Once the view is cancelled, an incoming ad is released and never becomes currentAd.
        if (this.cancelled) {
            ad.release();
            return;
        }
        ExpressAd previousAd = this.currentAd;
        this.currentAd = ad;
        // Any listener the ad already had is replaced by an empty one.
        ad.listener = new ExpressAd.AdListener() {
        };
        this.lastDisplayTime = System.currentTimeMillis();
        // The ad view is built once and reused, so showing the same ad again does not rebuild it.
        if (ad.adView == null) {
            ad.adView = ad.createAdView();
        }
        View adView = ad.adView;
        boolean isFirst = previousAd == null;
        DismissAction dismissPreviousAdAction = new DismissAction(previousAd);
        Log.d("OH_EXPRESS_AD_VIEW", "addExpressAdView(), isFirst = " + isFirst);
        // Old ad views are removed, sliding out to the left when animated
        if (isFirst || !this.switchAnimator) {
            for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext(); ) {
                View child = iterator.next();
                if (child == this.placeholderView) continue;
                // Each removal is posted 500 ms later, so the old view stays visible while the new
                // one is added.
                this.postDelayed(new RemoveChildAction(this, child), 500L);
            }
        } else {
            for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext(); ) {
                View child = iterator.next();
                if (child == this.placeholderView) continue;
                // Old views slide left by the full width over 500 ms after a 500 ms delay, so at a
                // width of 1080 they end at translationX -1080 before SlideOutEndAction runs.
                ViewCompat.animate(child).setDuration(500L).translationX(-this.getWidth()).withEndAction(new SlideOutEndAction(this, child)).setStartDelay(500L).start();
            }
        }
        if (adView.getParent() == null) {
            ViewGroup.LayoutParams currentParams = adView.getLayoutParams();
            // Without existing params, the width falls back to 0, so the constraints stretch it
            // between parent left and right, and the height falls back to wrap content.
            int width = currentParams != null ? currentParams.width : 0;
            ViewGroup.LayoutParams currentParams2 = adView.getLayoutParams();
            int height = currentParams2 != null ? currentParams2.height : -2;
            LayoutParams adLayoutParams = new LayoutParams(width, height);
            adLayoutParams.leftToLeft = 0;
            adLayoutParams.rightToRight = 0;
            adLayoutParams.topToTop = 0;
            adLayoutParams.bottomToBottom = 0;
            // Index 0 puts the new ad beneath the current children in drawing order.
            this.addView(adView, 0, adLayoutParams);
        }
        // Without animation the previous ad is released at once; with it, release waits until the
        // new view has slid in from the right edge over 500 ms.
        if (isFirst || !this.switchAnimator) {
            dismissPreviousAdAction.invoke();
        } else {
            adView.setTranslationX(this.getWidth());
            ViewCompat.animate(adView).setDuration(500L).translationX(0.0f).withEndAction(new FunctionRunnable(dismissPreviousAdAction)).setStartDelay(500L).start();
        }
    }

    public final void setAutoSwitchMode(boolean autoSwitchMode) {
        this.autoSwitchMode = autoSwitchMode;
        if (autoSwitchMode) {
            ExpressAdSwitcher switcher = this.switcher;
            // A task is scheduled only when the switcher is neither cancelled nor already running,
            // so repeated true calls don't stack tasks; it first runs after 3 s and then every 3
            // s.
            if (!switcher.cancelled && !switcher.running) {
                switcher.running = true;
                this.switchTask = new SwitchTimerTask(switcher);
                switcher.timer.schedule(this.switchTask, 3000L, 3000L);
            }
        } else {
            ExpressAdSwitcher switcher = this.switcher;
            if (switcher.running) {
                switcher.running = false;
                // Cancelling just this task and purging keeps the Timer usable for a later
                // restart; timer.cancel() ends the Timer, and any later schedule on it throws
                // IllegalStateException.
                if (this.switchTask != null) {
                    this.switchTask.cancel();
                    this.switchTask = null;
                    switcher.timer.purge();
                } else {
                    switcher.timer.cancel();
                }
            }
        }
    }

    public final void setSwitchAnimator(boolean animator) {
        this.switchAnimator = animator;
    }

    public final String getMorePlacement() {
        return this.morePlacement;
    }

    public final String getPlacement() {
        return this.placement;
    }

    public final void switchAd() {
        Log.d("OH_EXPRESS_AD_VIEW", "switchAd()");
        this.checkToShowAd();
    }

    public final void cancel() {
        Log.d("OH_EXPRESS_AD_VIEW", "cancel()");
        // Setting both flags makes displayAd release new ads and makes setAutoSwitchMode(true)
        // schedule nothing from now on.
        this.cancelled = true;
        BaseAd ad = this.currentAd;
        if (ad != null) {
            ad.release();
        }
        this.currentAd = null;
        ExpressAdSwitcher switcher = this.switcher;
        switcher.cancelled = true;
        switcher.release();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("OH_EXPRESS_AD_VIEW", "onAttachedToWindow()");
        // Attaching to a window triggers a check only in auto mode; manual mode waits for
        // switchAd.
        if (this.autoSwitchMode) {
            this.checkToShowAd();
        }
    }

    public final void checkToShowAd() {
        boolean attached = ViewCompat.isAttachedToWindow(this);
        Log.d("OH_EXPRESS_AD_VIEW", "checkToShowAd(), attached = " + attached);
        // Only auto mode requires attachment; in manual mode loading can start while the view is
        // detached.
        if (this.autoSwitchMode && !attached) {
            return;
        }
        // The current ad stays for at least the configured number of seconds
        if (System.currentTimeMillis() - this.lastDisplayTime <= this.adConfig.minDisplaySeconds * 1000L) {
            // For example, with minDisplaySeconds 30 and the last display 20000 ms ago, 20000 <=
            // 30000 holds and nothing loads; lastDisplayTime starts at 0, so the first check
            // passes.
            return;
        }
        Log.d("OH_EXPRESS_AD_VIEW", "loadToDisplayAd(), expressAdLoader = " + this.adLoader);
        // A loader is created only when none exists, so while adLoader is set, later checks stop
        // here; load requests one ad and passes the context as the activity only if it is one,
        // otherwise null.
        if (this.adLoader == null) {
            this.adLoader = ExpressAdManager.Companion.createLoader(this.placement);
            Context context2 = this.context;
            Activity activity = context2 instanceof Activity ? (Activity) context2 : null;
            ExpressAdLoader loader = this.adLoader;
            if (loader != null) {
                loader.load(1, activity, this, new ExpressAdLoadListener(this));
            }
        }
    }

    // Callbacks a host registers through setExpressAdViewListener, each given this view and the ad
    // concerned.
    public interface ExpressAdViewListener {
        void onAdDisplayed(OhExpressAdView view, ExpressAd ad);

        void onAdClicked(OhExpressAdView view, ExpressAd ad);

        void onAdClosed(OhExpressAdView view, ExpressAd ad);
    }
}
