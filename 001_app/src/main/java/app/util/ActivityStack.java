/*
 * Tracks live activities in one static list, appended on creation and removed on destruction. The
 * last entry is therefore the most recently created activity still alive, which need not be the
 * one in the foreground. The start helpers launch from that activity and do nothing when the list
 * is empty.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities; App registers an instance as lifecycle callbacks, which keep the list.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    public static List<Activity> activities = new ArrayList<>();

    public static <T extends Activity> void startActivityWithExtras(Class<T> cls, Bundle bundle) {
        Activity topActivity = getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent(topActivity, cls);
            // A null bundle starts the activity with no extras.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            topActivity.startActivity(intent);
        }
    }

    /**
     * Returns null before any activity is created or after all of them are destroyed.
     */
    public static Activity getTopActivity() {
        int size = activities.size();
        if (size > 0) {
            return activities.get(size - 1);
        }
        return null;
    }

    public static <T extends Activity> void startActivity(Class<T> cls) {
        Activity topActivity = getTopActivity();
        if (topActivity != null) {
            topActivity.startActivity(new Intent(topActivity, cls));
        }
    }

    /**
     * Compares exact classes, so an instance of a subclass of cls does not count.
     */
    public static boolean isActivityOpen(Class cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added at creation rather than on start or resume, so stopped activities stay in the list
        // until they are destroyed.
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
