/*
 * Click handler set on a chapter row's infoLayout by ChapterAdapter.bind. It passes the view, the
 * binding, the ChapterList and the bind-time position to the adapter's listener, does nothing
 * while that listener is null, and leaves the selection unchanged.
 */
package app.list.adapter;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.ChapterList;

import app.ui.binding.IconTextBaseBinding;

public class ChapterClickListener implements View.OnClickListener {
    public final ChapterAdapter adapter;
    public final IconTextBaseBinding binding;
    public final ChapterList chapter;
    public final int position;

    public ChapterClickListener(ChapterAdapter adapter, IconTextBaseBinding binding, ChapterList chapter, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.chapter = chapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, binding, chapter, position);
        }
    }
}
