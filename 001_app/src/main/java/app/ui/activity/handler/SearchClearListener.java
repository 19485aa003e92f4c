/*
 * Confirm action of the search screen's clear dialog: empties the tag bar, hides the sort panel
 * and closes the dialog.
 */
package app.ui.activity.handler;

import android.view.View;

import app.ui.binding.HomeFragmentBinding2;
import com.seldetia.mh.mvvm.view.activity.SearchActivity;
import app.ui.DialogBuilder;

public class SearchClearListener implements View.OnClickListener {

    public final SearchActivity activity;
    public final DialogBuilder dialog;

    public SearchClearListener(SearchActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Both casts need activity.binding to be a HomeFragmentBinding2; any other binding type throws
     * ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((HomeFragmentBinding2) activity.binding).tagBar.clearTags();
        ((HomeFragmentBinding2)activity.binding).sortPanel.setVisibility(View.GONE);
        dialog.dialog.dismiss();
    }
}
