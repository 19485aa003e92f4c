/*
 * Click handler on a payment option row that forwards the view, the row binding, the PayItem and
 * its bind-time position to PayAdapter's listener; it does not call setSelected itself.
 */
package app.list.adapter;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.PayItem;

import app.ui.binding.ConstraintTextBinding;

public class PayItemClickListener implements View.OnClickListener {
    public final PayAdapter adapter;
    public final ConstraintTextBinding binding;
    public final PayItem item;
    public final int position;

    public PayItemClickListener(PayAdapter adapter, ConstraintTextBinding binding, PayItem item, int position) {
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
