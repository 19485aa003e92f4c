/*
 * Shows each string as text on one of three backgrounds chosen by position, with one fixed text
 * colour.
 */
package com.seldetia.mh.mvvm.view.adapter;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemTestBinding;
import app.ui.base.BaseRecyclerAdapter;

public class TestAdapter extends BaseRecyclerAdapter<ItemTestBinding, String> {
    @Override
    public int getLayoutId() {
        return R.layout.item_test;
    }

    @Override
    public void bind(ItemTestBinding binding, String item, int position) {
        // Positions 0, 3, 6 share the first background, 1, 4, 7 the second, and 2, 5, 8 the third.
        switch (position % 3) {
            case 0:
                binding.tvText.setBackgroundResource(2131034460);
                break;
            case 1:
                binding.tvText.setBackgroundResource(2131034461);
                break;
            case 2:
                binding.tvText.setBackgroundResource(2131034462);
                break;
        }
        binding.tvText.setTextColor(ContextCompat.getColor(getContext(), 2131034570));
        binding.tvText.setText(item);
    }

    protected TestAdapter() {
        super(null);
    }
}
