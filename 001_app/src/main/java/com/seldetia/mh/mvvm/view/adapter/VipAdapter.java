/*
 * Shows membership pay options and keeps a single choice: one Boolean flag per item plus the index
 * of the true flag, or -1 for none. select moves the choice and rebinds only the old and new rows,
 * and bind colours each card by its flag. Taps only reach the listener, so the choice changes only
 * through select.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemVipBinding;
import com.seldetia.mh.mvvm.model.bean.PayItem;
import app.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *          会员充值
 */
public class VipAdapter extends BaseRecyclerAdapter<ItemVipBinding, PayItem> {

    public List<Boolean> selectedStates = new ArrayList<>();

    /**
     * -1 means nothing is chosen; otherwise this is the index whose flag is true.
     */
    public int selectedPosition = -1;

    public VipAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vip;
    }

    @Override
    public void setData(List<PayItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();;
        // One false flag is added per new item, so bind can index the list by position.
        selectedStates.clear();
        for (PayItem item : list) {
            selectedStates.add(false);
        }
    }

    public void select(int position) {
        // Positions at or past the item count are ignored, and picking the current choice again
        // does nothing. Example: with 1 chosen, select(3) clears flag 1, sets flag 3 and redraws
        // rows 1 and 3.
        if (position < getItemCount()) {
            if (position != selectedPosition) {
                if (selectedPosition >= 0) {
                    selectedStates.set(selectedPosition, false);
                    notifyItemChanged(selectedPosition);
                }
                selectedStates.set(position, true);
                notifyItemChanged(position);
                selectedPosition = position;
            }
        }
    }

    /**
     * Reads the item at selectedPosition, so select has to run first.
     */
    public PayItem getSelectedItem() {
        return getItem(selectedPosition);
    }

    @Override
    public void bind(ItemVipBinding binding, PayItem item, int position) {
        binding.tvCenterInfo.setText(item.getCenter_info());

        binding.tvPrice.setText(item.getPrice());

        binding.tvOriginalPrice.setText(item.getOriginal_price());
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing.
        binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线，并且抗锯齿

        // Each branch sets the background and all four text colours, so a recycled card never
        // keeps the other state's look.
        if (selectedStates.get(position)) {
            binding.layoutItem.setBackgroundResource(2131493210);
            binding.tvCenterInfo.setTextColor(ContextCompat.getColor(getContext(), 2131034570));
            binding.tvPriceLabel.setTextColor(ContextCompat.getColor(getContext(), 2131034570));
            binding.tvPrice.setTextColor(ContextCompat.getColor(getContext(), 2131034570));
            binding.tvOriginalPrice.setTextColor(ContextCompat.getColor(getContext(), 2131034570));
        } else {
            binding.layoutItem.setBackgroundResource(2131493211);
            binding.tvCenterInfo.setTextColor(ContextCompat.getColor(getContext(), 2131034461));
            binding.tvPriceLabel.setTextColor(ContextCompat.getColor(getContext(), 2131034130));
            binding.tvPrice.setTextColor(ContextCompat.getColor(getContext(), 2131034130));
            binding.tvOriginalPrice.setTextColor(ContextCompat.getColor(getContext(), 2131034462));
        }

        binding.layoutItem.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, binding, item, position);
            }
        });
    }

}
