/*
 * Confirm action of a settings dialog: calls the view model's logout, then closes the dialog.
 */
package app.ui.activity.handler;

import android.view.View;

import com.seldetia.mh.mvvm.view.activity.SetUpActivity;
import app.ui.DialogBuilder;

public class SetUpClearListener implements View.OnClickListener {

    public final SetUpActivity activity;
    public final DialogBuilder dialog;

    public SetUpClearListener(SetUpActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes right after this call; nothing here waits on or checks the logout
        // result.
        activity.viewModel.logout();
        dialog.dialog.dismiss();
    }
}
