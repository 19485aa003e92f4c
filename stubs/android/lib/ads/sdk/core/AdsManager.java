/*
 * Stand-in for the OhAds mediation SDK's manager (lib.ads.sdk.core.AdsManager; the SDK is closed and
 * not served). It only holds the application context the SDK would be started with; nothing in the
 * app starts the SDK, so it stays null and no ad is ever loaded.
 */
package lib.ads.sdk.core;

import android.content.Context;

public final class AdsManager {
    public static final AdsManager INSTANCE = new AdsManager();

    /** The context the SDK was started with; read from Kotlin as AdsManager.context. */
    public static Context context;

    private AdsManager() {
    }

    public Context getContext() {
        return context;
    }
}
