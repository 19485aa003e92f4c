/*
 * Confirm action of the favorites delete dialog. It joins the ids of the adapter's selected comics
 * with commas, passes them to favoritePresenter.batchUnfollow, and then closes the dialog.
 */
package app.home.fragment;

import android.view.View;

import app.ui.DialogBuilder;
import com.seldetia.mh.mvvm.model.bean.Comic;

import java.util.List;

public class DeleteConfirmListener implements View.OnClickListener {

    public final FavoriteFragment fragment;
    public final DialogBuilder dialog;

    public DeleteConfirmListener(FavoriteFragment fragment, DialogBuilder builder) {
        this.fragment = fragment;
        this.dialog = builder;
    }

    @Override
    public void onClick(View view) {
        List<Comic> selected = fragment.adapter.getSelectedComics();
        // With nothing selected no request is sent, but the dialog is still dismissed below.
        if (selected.size() > 0) {
            // The first id seeds the builder so commas go only between ids; ids a, b and c give
            // "a,b,c".
            StringBuilder ids = new StringBuilder(selected.get(0).getId());
            for (int i = 1; i < selected.size(); i++) {
                ids.append(",").append(selected.get(i).getId());
            }

            fragment.favoritePresenter.batchUnfollow(ids.toString());
        }
        dialog.dialog.dismiss();
    }
}
