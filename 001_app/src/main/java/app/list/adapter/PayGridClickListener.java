/*
 * Click handler on a wallet grid cell that forwards the view, the cell binding, the PayItem and
 * its bind-time position to PayGridAdapter's listener, and does nothing when no listener has been
 * set.
 */
package app.list.adapter;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.PayItem;

import app.ui.binding.ImageCaptionBinding;

public class PayGridClickListener implements View.OnClickListener {
    public final PayGridAdapter adapter;
    public final ImageCaptionBinding binding;
    public final PayItem item;
    public final int position;

    public PayGridClickListener(PayGridAdapter adapter, ImageCaptionBinding binding, PayItem item, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, binding, item, position);
        }
    }
}
