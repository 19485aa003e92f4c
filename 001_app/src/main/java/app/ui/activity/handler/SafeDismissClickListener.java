/*
 * Dismisses the dialog on the account safety screen when clicked; the activity argument is not
 * kept, so nothing else changes.
 */
package app.ui.activity.handler;

import android.view.View;

import com.seldetia.mh.mvvm.view.activity.SafeActivity;

import app.ui.DialogBuilder;

public class SafeDismissClickListener implements View.OnClickListener {

    private final DialogBuilder dialog;

    public SafeDismissClickListener(SafeActivity activity, DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }

}
