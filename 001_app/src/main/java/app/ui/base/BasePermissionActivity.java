package app.ui.base;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen without layout that asks for runtime permissions; the answer comes to
 * onPermissionResult.
 */
public abstract class BasePermissionActivity extends BaseBindingActivity<ViewDataBinding> {

    public static final int PERMISSION_REQUEST = 1;

    @Override
    public int getLayoutId() {
        // No layout, so binding stays null in this screen.
        return 0;
    }

    /** True when all are granted; otherwise requests the missing ones and returns false. */
    public boolean checkAndRequestPermissions(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only ungranted permissions are requested: asking for 3 with 1 already granted
            // requests 2.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The answer arrives later through onRequestPermissionsResult, under PERMISSION_REQUEST.
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST);
        return false;
    }

    /** all: every requested permission was granted. */
    public abstract void onPermissionResult(boolean all);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results under any other request code pass through without calling onPermissionResult.
        if (requestCode == PERMISSION_REQUEST) {
            // an interrupted request comes back with no results
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                // A single denial makes all false.
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            onPermissionResult(all);
        }
    }
}
