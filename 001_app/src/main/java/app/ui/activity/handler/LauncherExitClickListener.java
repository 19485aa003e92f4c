/*
 * Button handler that dismisses the launcher dialog and then finishes the launcher activity; it is
 * the click counterpart of LauncherExitCancelListener, so both paths end the same way.
 */
package app.ui.activity.handler;

import android.view.View;

import com.seldetia.mh.mvvm.view.activity.LauncherActivity;

import app.ui.DialogBuilder;

public class LauncherExitClickListener implements View.OnClickListener {

    private final LauncherActivity activity;
    private final DialogBuilder dialog;

    public LauncherExitClickListener(LauncherActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
        activity.finish();
    }
    
}
