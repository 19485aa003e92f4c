/*
 * Closes the search screen's dialog and does nothing else.
 */
package app.ui.activity.handler;

import android.view.View;

import com.seldetia.mh.mvvm.view.activity.SearchActivity;
import app.ui.DialogBuilder;

public class SearchCancelListener implements View.OnClickListener {

    public final DialogBuilder dialog;

    /**
     * The activity argument ignore is discarded; only the dialog is kept.
     */
    public SearchCancelListener(SearchActivity ignore, DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
