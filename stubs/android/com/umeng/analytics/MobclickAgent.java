/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), a closed SDK that
 * can't be had. Nothing is sent anywhere: the sign-in is written to the log.
 */
package com.umeng.analytics;

import android.util.Log;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    /** Records that the user signed in with the given provider under the given id. */
    public static void onProfileSignIn(String provider, String userId) {
        Log.i(TAG, "profile sign-in: " + provider + " " + userId);
    }
}
