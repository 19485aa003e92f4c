package common.app.module.mvvm.view.listener;

import android.view.View;

import com.seldetia.mh.mvvm.view.fragment.WelfareFragment;

import app.ui.DialogBuilder;

/**
 * Button of the welfare tab's task-claimed dialog shown when no gold was given: it closes the dialog.
 */
public class TaskCompleted0ClickListener implements View.OnClickListener {

    public final WelfareFragment fragment;
    public final DialogBuilder dialog;

    public TaskCompleted0ClickListener(WelfareFragment fragment, DialogBuilder dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // As in TaskCompletedClickListener, only the dialog closes; the fragment held here is left
        // untouched by the click.
        dialog.dialog.dismiss();
    }
}
