/*
 * Binds payment options, showing each one's price and title and giving the chosen option a
 * distinct background. The selection lives in checkedStates, one flag per item that setData
 * rebuilds to all false, plus selectedPosition. setSelected clears the old flag, sets the new one
 * and redraws both rows. bind reads the flag by position, so items must come through setData
 * before rows are bound.
 */
package app.list.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.PayItem;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.ConstraintTextBinding;

import java.util.ArrayList;
import java.util.List;

public class PayAdapter extends BaseRecyclerAdapter {
    public List<Boolean> checkedStates = new ArrayList<>();
    /**
     * -1 means no option has been selected yet.
     */
    public int selectedPosition = -1;

    public PayAdapter(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, int position) {
        ConstraintTextBinding binding = (ConstraintTextBinding) viewBinding;
        PayItem payItem = (PayItem) item;

        binding.subtitleText.setText(payItem.getPrice());
        binding.titleText.setText(payItem.getTitle());
        // The flag decides between the on and off backgrounds, and it is reset on every bind so
        // recycled rows never carry a stale background.
        boolean isChecked = checkedStates.get(position);
        if (isChecked) {
            binding.root.setBackgroundResource(R.drawable.pay_on_bg);
        } else {
            binding.root.setBackgroundResource(R.drawable.pay_off_bg);
        }
        binding.root.setOnClickListener(new PayItemClickListener(this, binding, payItem, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip;
    }


    @Override
    public void setData(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();


        checkedStates.clear();
        for (Object item : items) {
            checkedStates.add(false);
        }
    }

    public void setSelected(int position) {
        if (position >= getItemCount()) {
            return;
        }
        // Selecting the already selected row does nothing, so no redraw is triggered.
        if (position != selectedPosition) {
            if (selectedPosition >= 0) {
                checkedStates.set(selectedPosition, false);
                notifyItemChanged(selectedPosition);
            }
            checkedStates.set(position, true);
            notifyItemChanged(position);
            selectedPosition = position;
        }

    }
}
