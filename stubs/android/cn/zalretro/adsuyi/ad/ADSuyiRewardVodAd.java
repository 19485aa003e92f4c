/*
 * Stand-in for the ADSuyi ad SDK's reward-video ad (cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd), a
 * closed SDK that can't be had. No ad network is reached: a load answers "no ad" through the
 * listener on the main thread, so no video plays and no reward is given.
 */
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

public class ADSuyiRewardVodAd {
    private ADSuyiRewardVodAdListener listener;

    public ADSuyiRewardVodAd(Activity activity) {
    }

    public void setListener(ADSuyiRewardVodAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId) {
        ADSuyiRewardVodAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAdFailed(ADSuyiNativeAd.NO_AD, ADSuyiNativeAd.NO_AD_MESSAGE));
        }
    }
}
