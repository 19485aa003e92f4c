/*
 * Stand-in for the Pangle ad SDK's ad loader (com.bytedance.sdk.openadsdk.TTAdNative), a closed
 * SDK that can't be had. No ad network is reached: every load request answers "no ad" through the
 * listener's onError, on the main thread as the SDK's callbacks come, so the app goes on without it.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    /** Error code and message of the "no ad" answer. */
    public static final int NO_AD = -1;
    public static final String NO_AD_MESSAGE = "no ad";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        MAIN.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        loadSplashAd(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        MAIN.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
    }
}
