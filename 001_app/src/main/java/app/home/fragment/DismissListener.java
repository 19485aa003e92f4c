/*
 * Cancel action of the favorites delete dialog; a click only dismisses the dialog held in the
 * builder.
 */
package app.home.fragment;

import android.view.View;

import app.ui.DialogBuilder;

public class DismissListener implements View.OnClickListener {

    public final DialogBuilder dialog;

    public DismissListener(FavoriteFragment fragment, DialogBuilder builder) {
        this.dialog = builder;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
