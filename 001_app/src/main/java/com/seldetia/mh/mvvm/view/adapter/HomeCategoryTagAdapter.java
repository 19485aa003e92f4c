package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemHomeCategoryTagBinding;
import com.melvitix.tool.base.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：漫画分类 标签 adapter
 */
public class HomeCategoryTagAdapter extends BaseRecyclerViewAdapter<String, ItemHomeCategoryTagBinding> {

    public List<Boolean> checked = new ArrayList<>();
    public int selectedPosition = -1;

    public HomeCategoryTagAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_category_tag;
    }

    @Override
    public void setNewData(List<String> newData) {
        dataList.clear();
        dataList.addAll(newData);
        notifyDataSetChanged();

        checked.clear();
        for (String label : newData) {
            checked.add(false);
        }
        selectedPosition = -1;
    }

    public void setSelectedPosition(int position) {
        if (position >= getItemCount()) {
            return;
        }
        if (position == selectedPosition) {
            return;
        }
        if (selectedPosition >= 0) {
            checked.set(selectedPosition, false);
            notifyItemChanged(selectedPosition);
        }
        checked.set(position, true);
        notifyItemChanged(position);

        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void bind(ItemHomeCategoryTagBinding binding, String item, int position) {
        binding.labelText.setText(item);
        if (checked.get(position)) {
            binding.labelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.labelText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.icon.setVisibility(View.GONE);
        }
        binding.rootLayout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                if (position != selectedPosition) {
                    onItemClickListener.onItemClick(v, binding, item, position);
                }
            }
        });
    }
}
