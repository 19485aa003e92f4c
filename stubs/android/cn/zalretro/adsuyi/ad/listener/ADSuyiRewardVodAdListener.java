/*
 * Stand-in for the ADSuyi ad SDK's reward-video listener, a closed SDK that can't be had: only the
 * answer the stand-in gives.
 */
package cn.zalretro.adsuyi.ad.listener;

public interface ADSuyiRewardVodAdListener {

    void onAdFailed(int code, String message);
}
