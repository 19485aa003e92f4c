/*
 * Stand-in for the ADSuyi ad SDK's native (express) ad (cn.zalretro.adsuyi.ad.ADSuyiNativeAd), a
 * closed SDK that can't be had. No ad network is reached: a load answers "no ad" through the
 * listener on the main thread.
 */
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;

public class ADSuyiNativeAd {
    /** Error code and message of the "no ad" answer. */
    public static final int NO_AD = -1;
    public static final String NO_AD_MESSAGE = "no ad";

    private ADSuyiExtraParams extraParams;
    private ADSuyiNativeAdListener listener;

    public ADSuyiNativeAd(Activity activity) {
    }

    public void setLocalExtraParams(ADSuyiExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    public void setListener(ADSuyiNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId, int count) {
        ADSuyiNativeAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAdFailed(NO_AD, NO_AD_MESSAGE));
        }
    }
}
