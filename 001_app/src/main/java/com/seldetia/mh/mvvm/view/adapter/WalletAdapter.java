/*
 * Binds wallet pay options: a badge when is_first is 1, an icon, a title, an optional send_coin
 * line and a price, with card taps passed to the listener.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.view.View;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemWalletBinding;
import com.seldetia.mh.mvvm.model.bean.PayItem;
import app.ui.base.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

/**
 *          钱包
 */
public class WalletAdapter extends BaseRecyclerAdapter<ItemWalletBinding, PayItem> {

    public WalletAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallet;
    }

    @Override
    public void bind(ItemWalletBinding binding, PayItem item, int position) {
        // Any other value hides the badge; both branches run because rows are recycled.
        if (item.getIs_first() == 1) {
            binding.firstBadge.setVisibility(View.VISIBLE);
        } else {
            binding.firstBadge.setVisibility(View.GONE);
        }

        Glide.with(getContext())
                .load(item.getIcon())
                .into(binding.ivIcon);
        binding.tvTitle.setText(item.getTitle());

        // An empty send_coin hides its line and clears its text; otherwise the value is shown as
        // is.
        boolean sendCoinEmpty = item.getSend_coin().equals("");
        binding.tvSendCoin.setVisibility(sendCoinEmpty ? View.GONE : View.VISIBLE);
        binding.tvSendCoin.setText(sendCoinEmpty ? "" : "" + item.getSend_coin() + "");

        binding.tvPrice.setText(item.getPrice());

        binding.layoutItem.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, binding, item, position);
            }
        });
    }
}
