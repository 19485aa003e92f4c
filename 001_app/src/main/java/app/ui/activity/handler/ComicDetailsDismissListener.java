/*
 * Confirm action of a comic-details dialog: asks followPresenter to unfollow the current comicId,
 * then closes the dialog.
 */
package app.ui.activity.handler;

import android.view.View;

import com.seldetia.mh.mvvm.view.activity.ComicDetailsActivity;
import app.ui.DialogBuilder;

public class ComicDetailsDismissListener implements View.OnClickListener {

    public final ComicDetailsActivity activity;
    public final DialogBuilder dialog;

    public ComicDetailsDismissListener(ComicDetailsActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed right after this call; nothing here checks its outcome.
        activity.followPresenter.unfollow(activity.comicId);
        dialog.dialog.dismiss();
    }
}
