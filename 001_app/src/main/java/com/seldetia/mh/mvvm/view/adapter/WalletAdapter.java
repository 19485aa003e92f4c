package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.view.View;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemWalletBinding;
import com.seldetia.mh.mvvm.model.bean.PayItem;
import com.melvitix.tool.base.BaseRecyclerViewAdapter;

import com.bumptech.glide.Glide;

/**
 *          钱包
 */
public class WalletAdapter extends BaseRecyclerViewAdapter<PayItem, ItemWalletBinding> {

    public WalletAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallet;
    }

    @Override
    public void onBindItem(ItemWalletBinding binding, PayItem item, int position) {
        if (item.getIs_first() == 1) {
            binding.firstBadge.setVisibility(View.VISIBLE);
        } else {
            binding.firstBadge.setVisibility(View.GONE);
        }

        Glide.with(getContext())
                .load(item.getIcon())
                .into(binding.ivIcon);
        binding.tvTitle.setText(item.getTitle());

        boolean sendCoinEmpty = item.getSend_coin().equals("");
        binding.tvSendCoin.setVisibility(sendCoinEmpty ? View.GONE : View.VISIBLE);
        binding.tvSendCoin.setText(sendCoinEmpty ? "" : "" + item.getSend_coin() + "");

        binding.tvPrice.setText(item.getPrice());

        binding.layoutItem.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, binding, item, position);
            }
        });
    }
}
