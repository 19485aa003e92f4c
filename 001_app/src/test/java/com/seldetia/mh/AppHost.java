/*
 * Walks the app's screen chain the way a device would, printing what it sees instead of asserting.
 * Each launch follows started activities for at most five screens. It handles only the latest
 * showing dialog and the last permission request of each screen. Dialog records are reset between
 * screens.
 */
package com.seldetia.mh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (README): Robolectric is the host. Boots the manifest's Application against the
 * stubs/ backend and launches the launcher activity twice, a first and a later launch. It does the
 * host's part: gives the window focus, answers the system's permission request with "allow",
 * starts each activity the app asks for, and prints what each screen shows. On the first launch
 * it taps the agreement dialog's agree button, as the user would. Not part of the test suite (run
 * with -Dtest=AppHost).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @BeforeClass
    public static void startBackend() {
        // Backend.server() starts the backend once for the class; its base URL is printed to help
        // read the output.
        System.out.println("backend: " + Backend.server().baseUrl());
    }

    @Test
    public void start() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Both launches run in one test process, so whatever state the first launch stores is
        // present for the second.
        launch("first launch");
        launch("later launch");
    }

    private static void launch(String title) throws Exception {
        System.out.println("== " + title);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Stops when no further activity is started, after five screens, or at an intent with no
        // component, which the host cannot turn into an app class.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            if (intent.getComponent() == null) {
                System.out.println("outside intent: " + intent);
                break;
            }
            // The named class must be an Activity; asSubclass throws ClassCastException otherwise.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controller.windowFocusChanged(true);
            Activity activity = controller.get();
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog: " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView(), "  ");
                // The agree button is the dialog's view with id negative_button; a dialog without
                // that view is printed but not tapped.
                View agree = dialog.findViewById(R.id.negative_button);
                if (agree != null) {
                    System.out.println("tap: " + ((TextView) agree).getText());
                    agree.performClick();
                    settle();
                }
            }
            // The request is granted in the shadow application and then reported to the activity
            // with the same request code and PERMISSION_GRANTED for each permission.
            if (shadowOf(activity).getLastRequestedPermission() != null) {
                String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                int[] granted = new int[asked.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, granted);
                System.out.println("permissions allowed: " + String.join(", ", asked));
                settle();
            }
            System.out.println("screen: " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView(), "  ");
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Intents with ACTION_REQUEST_PERMISSIONS are skipped; they were answered above and
            // are not screens.
            intent = shadowOf(activity).getNextStartedActivity();
            while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // Clears the latest-dialog record so the next screen's check sees only dialogs that
            // screen showed.
            ShadowDialog.reset();
        }
    }

    /** Lets the main thread and the network answer, about two seconds. */
    private static void settle() throws InterruptedException {
        // Each of the 20 rounds sleeps 100 ms so background network threads can answer, then idles
        // the main looper to run what they posted.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Prints the non-empty texts of visible views in tree order. A view that is not VISIBLE hides
     * its whole subtree. The indent stays the same at every level.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
