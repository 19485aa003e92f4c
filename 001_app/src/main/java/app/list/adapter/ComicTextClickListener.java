/*
 * Click handler on a compact comic row that forwards the view, its binding, the Comic and the
 * bind-time position to ComicTextAdapter's listener, and does nothing when that listener has not
 * been set.
 */
package app.list.adapter;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.Comic;

import app.ui.binding.RatioItemBase;

public class ComicTextClickListener implements View.OnClickListener {
    public final ComicTextAdapter adapter;
    public final RatioItemBase binding;
    public final Comic comic;
    public final int position;

    public ComicTextClickListener(ComicTextAdapter adapter, RatioItemBase binding, Comic comic, int position) {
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
