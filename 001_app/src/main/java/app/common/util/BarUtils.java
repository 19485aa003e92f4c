package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;

import com.seldetia.mh.mvvm.model.bean.dto.DaoSession;
import com.seldetia.mh.mvvm.view.activity.LoginSmsActivity;

import app.util.ShowKeyboardRunnable;

/**
 * Status bar and keyboard helpers, the login gate, and the database session.
 */
public class BarUtils {
    /** The reading-history database, opened when the app starts. */
    public static DaoSession daoSession;
    /** Set while a screen wants the login prompt when the user is signed out. */
    public static boolean promptLogin;

    /** Pads the top of view by the status bar's height, so content below a see-through bar shows. */
    public static void fitStatusBar(Context context, View view) {
        // Adds to the existing top padding, so a second call pads twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        // The system's own dimen resource. 0 when the platform has none.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Dark status bar icons when light is true. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light flag changes. All other UI visibility flags are kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Focuses view and opens the keyboard for it once it can take focus. */
    public static void showKeyboard(View view) {
        // Posted, so it runs on a later pass of the message loop, after pending layout.
        view.post(new ShowKeyboardRunnable(view));
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flags 0 hide the keyboard whether it was opened explicitly or implicitly.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // A device without a vibrator service gets nothing.
            vibrator.vibrate(millis);
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the login screen. */
    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginSmsActivity.class);
        // Starting an activity from a non-activity context needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
