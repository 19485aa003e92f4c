/*
 * Forwards a click on a tag row to TagAdapter's listener with the binding, the label text and the
 * bind-time position. It does so only when a listener is set and the row is not the currently
 * selected one, so tapping the selected tag again has no effect.
 */
package app.list.adapter;

import android.view.View;

import app.ui.binding.IconLabelItemBinding;

public class TagClickListener implements View.OnClickListener {
    public final TagAdapter adapter;
    public final int position;
    public final IconLabelItemBinding binding;
    public final String text;

    public TagClickListener(TagAdapter adapter, int position, IconLabelItemBinding binding, String text) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null && position != adapter.selectedPosition) {
            adapter.listener.onItemClick(view, binding, text, position);
        }
    }
}
