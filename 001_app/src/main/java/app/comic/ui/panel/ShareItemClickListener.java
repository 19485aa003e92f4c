/*
 * Forwards a click on a share row to the owning ShareAdapter's listener, passing the binding, item
 * and position captured when the row was bound.
 */
package app.comic.ui.panel;

import android.view.View;

import app.ui.binding.IconLabelBinding;

public class ShareItemClickListener implements View.OnClickListener {

    public final ShareDialog.ShareAdapter adapter;
    public final IconLabelBinding binding;
    public final ShareDialog.ShareItem item;
    public final int position;

    public ShareItemClickListener(ShareDialog.ShareAdapter adapter, IconLabelBinding binding,
                                  ShareDialog.ShareItem item, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, and a click is ignored if none has been set yet.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, binding, item, position);
        }
    }
}
