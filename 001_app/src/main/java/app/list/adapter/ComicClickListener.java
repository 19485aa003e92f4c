/*
 * Click handler on a comic card's root layout that forwards the view, the card binding, the Comic
 * and its bind-time position to ComicAdapter's listener, and does nothing when that listener is
 * null.
 */
package app.list.adapter;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.Comic;

import app.ui.binding.TaggedCardBaseBinding;

public class ComicClickListener implements View.OnClickListener {
    public final ComicAdapter adapter;
    public final TaggedCardBaseBinding binding;
    public final Comic comic;
    public final int position;

    public ComicClickListener(ComicAdapter adapter, TaggedCardBaseBinding binding, Comic comic, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.comic = comic;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, binding, comic, position);
        }
    }
}
