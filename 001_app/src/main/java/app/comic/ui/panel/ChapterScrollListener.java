/*
 * Refreshes the chapter panel's jump button after every scroll step, so the button appears once
 * the first row leaves view and hides again at the top.
 */
package app.comic.ui.panel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ChapterScrollListener extends RecyclerView.OnScrollListener {

    public final ChapterPanel panel;

    public ChapterScrollListener(ChapterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        panel.updateTopButton();
    }
}
