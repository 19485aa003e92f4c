/*
 * Stand-in for the Android support library's FragmentActivity (android.support.v4.app), which no
 * registry reached here serves. Glide 3 names it in its with(...) overloads and checks contexts
 * against it; the app's activities are androidx ones, so Glide takes its plain Activity path.
 */
package android.support.v4.app;

import android.app.Activity;

/**
 * No getSupportFragmentManager here, unlike the support library's.
 */
public class FragmentActivity extends Activity {
}
