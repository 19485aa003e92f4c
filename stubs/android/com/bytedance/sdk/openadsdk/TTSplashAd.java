/*
 * Stand-in for the Pangle ad SDK's loaded splash ad (com.bytedance.sdk.openadsdk.TTSplashAd), a
 * closed SDK that can't be had. The stand-in loader never delivers one.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {

    View getSplashView();
}
