/*
 * Stand-in for the ADSuyi ad SDK's native ad listener, a closed SDK that can't be had: only the
 * answer the stand-in gives.
 */
package cn.zalretro.adsuyi.ad.listener;

public interface ADSuyiNativeAdListener {

    void onAdFailed(int code, String message);
}
