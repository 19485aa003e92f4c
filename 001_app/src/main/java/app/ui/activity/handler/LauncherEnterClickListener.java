/*
 * Click handler for a launcher dialog button. It dismisses the builder's dialog first, then shows
 * the privacy dialog, just as LauncherCancelListener does when a dialog is cancelled.
 */
package app.ui.activity.handler;

import android.view.View;

import com.seldetia.mh.mvvm.view.activity.LauncherActivity;

import app.ui.DialogBuilder;

public class LauncherEnterClickListener implements View.OnClickListener {

    private final LauncherActivity activity;
    private final DialogBuilder dialog;

    public LauncherEnterClickListener(LauncherActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
        LauncherActivity.showPrivacyDialog(activity);
    }
    
}
