/*
 * Shows a row of text labels in which at most one is marked as selected. setData replaces the
 * labels and resets a parallel list of flags to all false, with no selection. setSelectedPosition
 * moves the single true flag and refreshes only the old and new rows. bind reads the flag to
 * choose bold text and a visible icon. bind never changes the selection itself; it only forwards
 * taps on unselected rows to the listener.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemHomeCategoryTagBinding;
import app.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：漫画分类 标签 adapter
 */
public class HomeCategoryTagAdapter extends BaseRecyclerAdapter<ItemHomeCategoryTagBinding, String> {

    /**
     * One flag per label, index-aligned with items. bind reads it by position, so it must stay as
     * long as the item list; setData keeps the two in step.
     */
    public List<Boolean> checked = new ArrayList<>();
    /**
     * -1 means nothing is selected. setData restores it.
     */
    public int selectedPosition = -1;

    public HomeCategoryTagAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_category_tag;
    }

    @Override
    public void setData(List<String> newData) {
        items.clear();
        items.addAll(newData);
        notifyDataSetChanged();

        checked.clear();
        for (String label : newData) {
            checked.add(false);
        }
        selectedPosition = -1;
    }

    /**
     * Positions at or past the item count are ignored, and re-selecting the current row does
     * nothing. Example: selected is 2 and position is 4: row 2 is unflagged and refreshed, row 4
     * is flagged and refreshed, and selectedPosition becomes 4.
     */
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
            if (listener != null) {
                // Taps on the already selected row are dropped, so the listener only hears about
                // changes of selection.
                if (position != selectedPosition) {
                    listener.onItemClick(v, binding, item, position);
                }
            }
        });
    }
}
