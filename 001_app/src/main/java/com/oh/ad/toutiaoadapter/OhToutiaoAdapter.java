/*
 * Initializes the Toutiao ad SDK once from the shared ad configuration and creates Toutiao ad
 * objects for each AdType. initializeSDK logs the SDK version, then reads appid and appname under
 * data, adapter_config, toutiao_adapter. Only when both are non-empty does it mark the SDK
 * initialized and call TTAdSdk.init with a config whose debug flag follows whether the app is
 * debuggable. When either value is missing, it throws in debuggable builds and does nothing
 * otherwise. The debuggable flag is read from and cached in DebugUtils.debuggable, the same cache
 * used by OhNativeUtils.
 */
package com.oh.ad.toutiaoadapter;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import lib.ads.sdk.core.AdsManager;
import lib.ads.sdk.core.config.AdConfigManager;
import lib.ads.sdk.core.model.AdListener;
import lib.ads.sdk.core.model.AdType;
import lib.ads.sdk.core.util.DebugUtils;
import lib.ads.sdk.core.util.MapUtils;
import lib.ads.sdk.toutiao.ToutiaoAdapterStatus;
import lib.ads.sdk.toutiao.banner.ToutiaoBannerAd;
import lib.ads.sdk.toutiao.interstitial.ToutiaoInterstitialAd;
import lib.ads.sdk.toutiao.nativead.ToutiaoNativeAd;
import lib.ads.sdk.toutiao.rewardedvideo.ToutiaoRewardedVideoAd;
import lib.ads.sdk.toutiao.video.ToutiaoVideoAd;

import java.util.Map;

/**
 * Toutiao 平台的入口类。
 *
 */
public class OhToutiaoAdapter {

    /**
     * 初始化今日头条的 SDK；配置缺少 appid 或 appname 时，可调试的包会抛出异常。
     */
    @SuppressWarnings("unused")
    public static void initializeSDK(Application context) {
        if (!ToutiaoAdapterStatus.initCalled) {
            // The flag is set first, so every later call returns at once, even after a failed
            // config check or the exception thrown below.
            ToutiaoAdapterStatus.initCalled = true;
            StringBuilder builder = new StringBuilder("Toutiao SDK init, version = ");
            TTAdManager adManager = TTAdSdk.getAdManager();
            String message = builder.append(adManager.getSDKVersion()).toString();
            // The SDK version is logged before any config is read, so it appears even when the
            // config turns out to be missing.
            Log.d("TT_AD_MANAGER", message == null ? "" : message);
            Map map = AdConfigManager.INSTANCE.getMap((Map) null,
                    new String[]{"data", "adapter_config", "toutiao_adapter"});
            String appId = MapUtils.INSTANCE.getString(map, "", new String[]{"appid"});
            String appName = MapUtils.INSTANCE.getString(map, "", new String[]{"appname"});
            // Both values must be non-empty; for example, a present appid with an empty appname
            // falls into the else branch.
            if (appId != null && appId.length() != 0 && appName != null && appName.length() != 0) {
                ToutiaoAdapterStatus.sdkInitialized = true;
                // Video uses a TextureView, title bar theme 1 is passed as given, and
                // notifications and showing pages while the screen is locked are both allowed.
                TTAdConfig.Builder configBuilder = new TTAdConfig.Builder().appId(appId).useTextureView(true)
                        .appName(appName).titleBarTheme(1).allowShowNotify(true).allowShowPageWhenScreenLock(true);
                // This cached check works as in OhNativeUtils: a null cache triggers one package
                // manager lookup, and its result is stored for later calls; a failed lookup stores
                // false.
                Boolean cached = DebugUtils.debuggable;
                boolean debuggable;
                if (cached != null) {
                    debuggable = cached;
                } else {
                    PackageManager manager = AdsManager.INSTANCE.getContext().getPackageManager();
                    Boolean flag;
                    try {
                        ApplicationInfo applicationInfo = manager.getApplicationInfo(
                                AdsManager.INSTANCE.getContext().getPackageName(), 0);
                        flag = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    } catch (Throwable e1) {
                        flag = false;
                    }
                    DebugUtils.debuggable = flag;
                    debuggable = DebugUtils.debuggable;
                }
                // The SDK's debug mode follows the app's debuggable flag, and the download network
                // type and multi-process support are passed as given.
                TTAdSdk.init(context,
                        configBuilder.debug(debuggable).directDownloadNetworkType(4).supportMultiProcess(true).build());
            } else {
                // The same cached lookup is needed here to decide whether a config error should be
                // raised or ignored.
                Boolean cached = DebugUtils.debuggable;
                boolean debuggable;
                if (cached != null) {
                    debuggable = cached;
                } else {
                    PackageManager manager = AdsManager.INSTANCE.getContext().getPackageManager();
                    Boolean flag;
                    try {
                        ApplicationInfo applicationInfo = manager.getApplicationInfo(
                                AdsManager.INSTANCE.getContext().getPackageName(), 0);
                        flag = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    } catch (Throwable e1) {
                        flag = false;
                    }
                    DebugUtils.debuggable = flag;
                    debuggable = DebugUtils.debuggable;
                }
                // Non-debuggable builds skip initialization silently, while debuggable builds fail
                // at once with the values read; for example, appid 123 with no appname gives
                // "appid = 123, appname = null".
                if (debuggable) {
                    throw new RuntimeException("toutiao adapter config error, appid = " + appId
                            + ", appname = " + appName);
                }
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
        // Uses the same ordinal mapping as the GDT adapter: 0 banner, 1 interstitial, 2 rewarded
        // video, 3 native and 4 video. Any other ordinal returns null.
        switch (adType.ordinal()) {
            case 0:
                return new ToutiaoBannerAd(callback);
            case 1:
                return new ToutiaoInterstitialAd(callback);
            case 2:
                return new ToutiaoRewardedVideoAd(callback);
            case 3:
                return new ToutiaoNativeAd(callback);
            case 4:
                return new ToutiaoVideoAd(callback);
            default:
                return null;
        }
    }

    /**
     * Log tag for the debug message written by createInstance.
     */
    public static final String TAG = "OH_TOUTIAO_ADAPTER";

}
