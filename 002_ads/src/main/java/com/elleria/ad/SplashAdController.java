/*
 * Drives ads for a splash activity through an ordered list of two providers. showSplashAd tries
 * each provider's blocking splash display in order until one succeeds, then calls the listener.
 * startAdTimer selects a provider for a reward video, preferring the one named by the ad manager's
 * chosen item and falling back to the other. After a delay it shows the reward video from
 * whichever provider loaded. A separate popup chain hands the config to PopWinControl and
 * reschedules itself from the config's secondary delay list.
 */
package com.elleria.ad;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.elleria.splash.SplashActivity;

import io.virtualapp.StringDecoder;
import io.virtualapp.abs.ui.UiHelper;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfig2;
import ads.AdItem;
import ads.AdManager;
import ads.AdProvider;
import ads.GdtAdProvider;
import common.LogUtil;
import ads.PangleAdProvider;

public class SplashAdController {

    private String logTag = StringDecoder.decode("");
    private Activity activity = null;
    private List<AdProvider> providers;
    /**
     * Written by the posted selection task and read later by the delayed show task. volatile makes
     * that write visible across threads, and null means no provider has loaded.
     */
    private volatile AdProvider activeProvider;


    /**
     * Default delay list in seconds, used through config.ids until the config is replaced.
     */
    private int[] delays = {30, 100};
    private AdConfig2 config = new AdConfig2();

    /**
     * Positions in the primary and secondary delay lists. Both stay on the last entry once the
     * list runs out.
     */
    private int delayIndex = 0;
    private int secondaryDelayIndex = 0;

    public SplashAdController(Activity activity) {
        this.activity = activity;
        initProviders();

        // 默认的间隔值
        config.ids = delays;
    }

    private void initProviders() {
        providers = new ArrayList<>();
        // Order matters here: index 0 is tried first for splash ads and picked on an item type
        // match in selectProvider, and index 1 is used otherwise.
        providers.add(new PangleAdProvider(activity));
        providers.add(new GdtAdProvider(activity));
    }

    public void showSplashAd(AdDoneListener callback) {
        // The activity must be a SplashActivity, or this cast throws ClassCastException.
        FrameLayout adContainer = ((SplashActivity) activity).getAdContainer();
        // The provider loop is posted through UiHelper and the listener is chained after it with
        // then, so onDone follows the loop.
        UiHelper.getInstance().post(() -> {
            runProviders(adContainer);
        }).then((v) -> {
            callback.onDone();
        });
    }

    private void runProviders(FrameLayout adContainer) {
        for (AdProvider provider : providers) {
            // Stops at the first provider that reports a shown splash. If all fail, the loop just
            // ends and the listener still runs.
            if (!provider.showSplashBlocking(activity, adContainer)) {
                LogUtil.log(logTag, StringDecoder.decode(""));
                continue;
            }
            // 有一个广告被填充，就不试下一个广告
            break;
        }
    }

    public void startAdTimer() {
        long delay;
        // Without an AdManager, selection runs with no item, so providers are tried in list order,
        // and the show waits 10 seconds. Otherwise the manager supplies both the item and the
        // interval.
        if (AdManager.getInstance() == null) {
            onConfigReady(null);
            delay = 10000;
        } else {
            onConfigReady(AdManager.getInstance().pickItem());
            delay = AdManager.getInstance().getIntervalMillis();
        }

        LogUtil.log(logTag, String.format(StringDecoder.decode(""), delay / 1000));
        // The show is scheduled right away. If selection has not finished by then, activeProvider
        // is still null and the else branch logs.
        UiHelper.postDelayed(delay, () -> showActiveProviderAd());
    }

    private void showActiveProviderAd() {
        // Only a provider that loaded in selectProvider is asked to show. A false result or a null
        // provider goes to the else branch.
        if (activeProvider != null && activeProvider.showRewardVideo(activity)) {
            LogUtil.log(logTag, StringDecoder.decode(""));
        } else {
            LogUtil.log(logTag, StringDecoder.decode(""));
        }
    }


    private void showPopupAd() {
        // Continues only when settings exist and allow the popup, and then gives this config to
        // PopWinControl, which restarts its image download.
        if (config.settings == null || !config.settings.popupEnabled) {
            return;
        } else {
            PopWinControl.setConfig(config);
        }
        // For example, settings.ids {5, 60} gives 5000 ms on the first call, then 60000 ms on
        // every later call.
        long delay = nextSecondaryDelay();

        Log.e(logTag, String.format(StringDecoder.decode(""), delay / 1000));
        UiHelper.postDelayed(delay, () -> fallbackPopupAd());
    }


    private void fallbackPopupAd() {
        PopWinControl.showAdPopup(activity);

        // The secondary index advances here and again in showPopupAd, so each round uses two
        // entries. With {5, 60} the log shows 60 and the next wait is also 60 seconds.
        long delay = nextSecondaryDelay();
        Log.e(logTag, String.format(StringDecoder.decode(""), delay / 1000));
        showPopupAd();
    }

    private void onConfigReady(AdItem item) {
        // Clearing first means the delayed show sees null until the posted selection finds a
        // provider.
        this.activeProvider = null;
        UiHelper.getInstance().post(() -> {
            selectProvider(item);
        });
    }


    private void selectProvider(AdItem item) {
        // With no item, the first provider whose blocking reward-video load succeeds is chosen.
        if (item == null) {
            for (AdProvider provider : providers) {
                if (provider.loadRewardVideoBlocking()) {
                    LogUtil.log(logTag, StringDecoder.decode("") + provider.getClass().getName());
                    this.activeProvider = provider;
                    return;
                } else {
                    LogUtil.log(logTag, StringDecoder.decode(""));
                }
            }
        } else {
            AdProvider selectedProvider;
            // A type match picks the first provider and anything else the second. If that one
            // fails to load, the others are tried in order, skipping the one already tried, and
            // activeProvider stays null when none loads.
            if (item.getType().equals(StringDecoder.decode(""))) {
                selectedProvider = providers.get(0);
            } else {
                selectedProvider = providers.get(1);
            }

            if (!selectedProvider.loadRewardVideoBlocking()) {
                // 如果第一个加载失败，选第二个加载。 两个都失败，什么都不做。
                for (AdProvider provider : providers) {
                    if (selectedProvider.equals(provider)) {
                        // 上面已经加载过
                        LogUtil.log(logTag, StringDecoder.decode(""));
                        continue;
                    }
                    if (provider.loadRewardVideoBlocking()) {
                        LogUtil.log(logTag, StringDecoder.decode("") + provider.getClass().getName());
                        this.activeProvider = provider;
                        return;
                    } else {
                        LogUtil.log(logTag, StringDecoder.decode(""));
                    }
                }
            } else {
                LogUtil.log(logTag, StringDecoder.decode("") + selectedProvider.getClass().getName());
                this.activeProvider = selectedProvider;
            }
        }
    }

    private long nextDelay() {
        // Converts the next primary delay from seconds to milliseconds. With {30, 100} it returns
        // 30000, then 100000 for every later call, and an empty list gives 9999999.
        int len = config.ids.length;
        if (len == 0) {
            return 9999999;
        }
        if (delayIndex >= len) {
            delayIndex = len - 1;
        }
        long delay = config.ids[delayIndex];
        delayIndex++;
        return delay * 1000;
    }

    private long nextSecondaryDelay() {
        // Uses the same clamping as nextDelay over settings.ids, and needs settings to be set and
        // its ids array to be non-empty.
        int len = config.settings.ids.length;
        if (secondaryDelayIndex >= len) {
            secondaryDelayIndex = len - 1;
        }
        long delay = config.settings.ids[secondaryDelayIndex];
        secondaryDelayIndex++;
        return delay * 1000;
    }

    private void restartAdTimer() {
        // Runs a new selection round and schedules a fresh show.
        startAdTimer();
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        LogUtil.log(logTag, StringDecoder.decode(""));
    }

}
