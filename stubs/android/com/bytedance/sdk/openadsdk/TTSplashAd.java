/*
 * Stand-in for the Pangle ad SDK's loaded splash ad (com.bytedance.sdk.openadsdk.TTSplashAd), a
 * closed SDK that can't be had. The stand-in loader never delivers one.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    /** What the shown splash ad reports: clicked, shown, skipped, or its time is over. */
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
