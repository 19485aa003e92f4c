/*
 * Confirm button for the account-cancel dialog. It calls the presenter's cancel() and then
 * dismisses the dialog, so cancel() runs while the dialog is still showing.
 */
package app.ui.activity.handler;

import android.view.View;

import com.seldetia.mh.mvvm.view.activity.SafeCancelActivity;

import app.ui.DialogBuilder;

public class SafeCancelConfirmClickListener implements View.OnClickListener {

    private final SafeCancelActivity activity;
    private final DialogBuilder dialog;

    public SafeCancelConfirmClickListener(SafeCancelActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.cancel();
        dialog.dialog.dismiss();
    }

}
