/*
 * Stand-in for the OhAds SDK's ad-process manager (adkit.sdk.ads.core.AdProcessManager; closed SDK).
 * There is no ad process here: an activity attached to it is not kept for ads.
 */
package adkit.sdk.ads.core;

import android.app.Activity;

public final class AdProcessManager {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void attachActivity(Activity activity) {
        }
    }
}
