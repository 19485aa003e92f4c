/*
 * Cancelling the launcher dialog dismisses it and then finishes the launcher activity, so backing
 * out of the dialog closes that screen.
 */
package app.ui.activity.handler;

import android.content.DialogInterface;

import com.seldetia.mh.mvvm.view.activity.LauncherActivity;

public class LauncherExitCancelListener implements DialogInterface.OnCancelListener {

    private final LauncherActivity activity;

    public LauncherExitCancelListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        activity.finish();
    }

}
