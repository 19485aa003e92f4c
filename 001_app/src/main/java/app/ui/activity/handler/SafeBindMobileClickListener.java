/*
 * Dialog button on the account safety screen that starts SafeChangeBindMobileActivity through
 * ActivityStack and then dismisses the dialog. The activity passed to the constructor is not
 * stored.
 */
package app.ui.activity.handler;

import android.view.View;

import com.seldetia.mh.mvvm.view.activity.SafeActivity;
import com.seldetia.mh.mvvm.view.activity.SafeChangeBindMobileActivity;

import app.ui.DialogBuilder;
import app.util.ActivityStack;

public class SafeBindMobileClickListener implements View.OnClickListener {

    private final DialogBuilder dialog;

    public SafeBindMobileClickListener(SafeActivity activity, DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ActivityStack.startActivity(SafeChangeBindMobileActivity.class);
        dialog.dialog.dismiss();
    }

}
