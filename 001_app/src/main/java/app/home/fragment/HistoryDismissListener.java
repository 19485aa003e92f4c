/*
 * Cancel action of the history delete dialog; a click only dismisses the builder's dialog and
 * deletes nothing.
 */
package app.home.fragment;

import android.view.View;

import app.ui.DialogBuilder;

public class HistoryDismissListener implements View.OnClickListener {

    public final DialogBuilder dialog;

    public HistoryDismissListener(HistoryFragment fragment, DialogBuilder builder) {
        this.dialog = builder;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
