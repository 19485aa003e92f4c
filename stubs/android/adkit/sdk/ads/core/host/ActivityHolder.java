/*
 * Stand-in for the OhAds SDK's activity holder (adkit.sdk.ads.core.host.ActivityHolder; closed SDK):
 * wraps the activity the SDK's host screen runs in.
 */
package adkit.sdk.ads.core.host;

import android.app.Activity;

public final class ActivityHolder {
    public static final Companion Companion = new Companion();

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public static final class Companion {
        public ActivityHolder of(Activity activity) {
            return new ActivityHolder(activity);
        }
    }
}
