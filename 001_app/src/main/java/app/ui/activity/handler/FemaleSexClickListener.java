/*
 * Applies the female choice (sex code 2) from the sex-picker dialog to the edit screen's user
 * info, shows its label in the form's third text field and closes the dialog.
 */
package app.ui.activity.handler;

import android.view.View;

import com.seldetia.mh.mvvm.view.activity.SetUpEditActivity;

import app.ui.binding.EditRoundFormBase;
import app.ui.DialogBuilder;

public class FemaleSexClickListener implements View.OnClickListener {

    private final SetUpEditActivity activity;
    private final DialogBuilder dialog;

    public FemaleSexClickListener(SetUpEditActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.userInfo != null) {
            // markChanged is called only when the stored code differs, so picking the current
            // value again does not flag the screen.
            if (activity.userInfo.getSex() != 2) {
                SetUpEditActivity.markChanged(activity);
            }
            activity.userInfo.setSex(2);
            ((EditRoundFormBase) activity.binding).textThird
                    .setText(activity.getSexText(activity.userInfo.getSex()));
        }
        dialog.dialog.dismiss();
    }

}
