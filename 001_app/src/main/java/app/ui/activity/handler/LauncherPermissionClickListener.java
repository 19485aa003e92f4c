/*
 * On the launcher's accept button, it dismisses the dialog, records the first start-up time, and
 * stores brightness 127 and autoBuy 1. It requests ads only when LauncherActivity.checkPermissions
 * returns true for the two listed permissions.
 */
package app.ui.activity.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.seldetia.mh.mvvm.view.activity.LauncherActivity;

import app.helper.ViewModelHelper;
import app.ui.DialogBuilder;

public class LauncherPermissionClickListener implements View.OnClickListener {

    private final LauncherActivity activity;
    private final DialogBuilder dialog;

    public LauncherPermissionClickListener(LauncherActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
        // remember when the app was first started
        Context context = activity.getActivity();
        long currentTimeMillis = System.currentTimeMillis();
        // Mode 0 is Context.MODE_PRIVATE. The file and the key share the name "first start-up",
        // and apply() writes asynchronously, so the value is readable at once but may reach disk
        // later.
        SharedPreferences.Editor editor = context.getSharedPreferences("first start-up", 0).edit();
        editor.putLong("first start-up", currentTimeMillis);
        editor.apply();
        ViewModelHelper.putInt(activity.getActivity(), "brightness", 127);
        ViewModelHelper.putInt(activity.getActivity(), "autoBuy", 1);
        if (LauncherActivity.checkPermissions(activity,
                new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"})) {
            activity.requestAds();
        }
    }
    
}
