/*
 * Reports the first visible item of the reader's list to the activity after each scroll.
 */
package app.ui.activity.handler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.mh.mvvm.view.activity.ComicReadActivity;

public class ComicReadScrollListener extends RecyclerView.OnScrollListener {

    public final ComicReadActivity activity;

    public ComicReadScrollListener(ComicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when no item is
        // visible, and the value goes to updatePosition as is.
        int position = activity.layoutManager.findFirstVisibleItemPosition();
        activity.updatePosition(position, true);
    }
}
