/*
 * Checks permissions in order and stops at the first one missing, starting a request and returning
 * false. True means every permission is already granted, so callers act only then and retry after
 * the result arrives with the request code.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.StrUtils;

public class PermissionUtils {
    public static final String[] requiredPermissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            // WRITE_SETTINGS is not granted through the usual permission dialog, so on API 23 and
            // up the system settings screen for this package is opened instead; below 23 it counts
            // as granted.
            if (permission.equals("android.permission.WRITE_SETTINGS")) {
                if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(activity)) {
                    activity.startActivityForResult(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse(StrUtils.newBuilder("package:").append(activity.getPackageName()).toString())), requestCode);
                    return false;
                }
            } else if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Requests the whole array at once, not only the missing permission.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
