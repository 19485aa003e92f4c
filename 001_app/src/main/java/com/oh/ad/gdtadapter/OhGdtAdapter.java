/*
 * Entry point for the GDT ad network. initializeSDK reads the app id from the shared ad
 * configuration and starts the GDT SDK at most once. createInstance maps an AdType to the matching
 * GDT ad object bound to the given listener. Initialization state is kept in the static fields of
 * GdtAdapterStatus.
 */
package com.oh.ad.gdtadapter;

import android.app.Application;
import android.util.Log;

import com.qq.e.comm.managers.GDTADManager;

import lib.ads.sdk.core.config.AdConfigManager;
import lib.ads.sdk.core.model.AdListener;
import lib.ads.sdk.core.model.AdType;
import lib.ads.sdk.core.util.MapUtils;
import lib.ads.sdk.gdt.GdtAdapterStatus;
import lib.ads.sdk.gdt.banner.GdtBannerAd;
import lib.ads.sdk.gdt.interstitial.GdtInterstitialAd;
import lib.ads.sdk.gdt.nativead.GdtNativeAd;
import lib.ads.sdk.gdt.rewardedvideo.GdtRewardedVideoAd;
import lib.ads.sdk.gdt.video.GdtVideoAd;

import java.util.Map;

/**
 * 广点通平台的入口类。
 *
 */
public class OhGdtAdapter {

    /**
     * 初始化广点通渠道的 SDK，配置中没有 appid 时不初始化。
     */
    @SuppressWarnings("unused")
    public static void initializeSDK(Application context) {
        if (!GdtAdapterStatus.initCalled) {
            // The flag is set before the config is read, so a call that finds no appid is not
            // retried on later calls.
            GdtAdapterStatus.initCalled = true;
            String[] path = new String[]{"data", "adapter_config", "gdt_adapter"};
            Map map = AdConfigManager.INSTANCE.getMap((Map) null, path);
            // A missing appid yields the empty default, and a null result also becomes the empty
            // string, so both cases skip initialization without an error.
            String appId = MapUtils.INSTANCE.getString(map, "", new String[]{"appid"});
            if (appId == null) {
                appId = "";
            }
            if (appId.length() != 0) {
                // sdkInitialized is set only when an app id exists, and it is set before initWith
                // runs.
                GdtAdapterStatus.sdkInitialized = true;
                GDTADManager.getInstance().initWith(context, appId);
            }
        }
    }

    /**
     * 创建接口的实例
     *
     * @param adType   广告接口实例的类型
     * @param callback 广告接口实例的监听器
     * @return 广告接口的实例对象
     */
    @SuppressWarnings("unused")
    public static Object createInstance(AdType adType, AdListener callback) {
        String message = "createInstance(), adType = " + adType;
        Log.d(TAG, message == null ? "" : message);
        // The cases go by ordinal: 0 gives a banner ad, 1 an interstitial, 2 a rewarded video, 3 a
        // native ad and 4 a video ad. Any other ordinal returns null, which callers must handle.
        switch (adType.ordinal()) {
            case 0:
                return new GdtBannerAd(callback);
            case 1:
                return new GdtInterstitialAd(callback);
            case 2:
                return new GdtRewardedVideoAd(callback);
            case 3:
                return new GdtNativeAd(callback);
            case 4:
                return new GdtVideoAd(callback);
            default:
                return null;
        }
    }

    /**
     * Log tag for the debug message written by createInstance.
     */
    public static final String TAG = "OH_GDT_ADAPTER";
}
