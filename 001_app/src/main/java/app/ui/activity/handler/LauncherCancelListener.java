/*
 * When the launcher dialog is cancelled, for example by the back key, it dismisses that dialog and
 * asks the launcher activity to show the privacy dialog.
 */
package app.ui.activity.handler;

import android.content.DialogInterface;

import com.seldetia.mh.mvvm.view.activity.LauncherActivity;

public class LauncherCancelListener implements DialogInterface.OnCancelListener {

    private final LauncherActivity activity;

    public LauncherCancelListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        LauncherActivity.showPrivacyDialog(activity);
    }

}
