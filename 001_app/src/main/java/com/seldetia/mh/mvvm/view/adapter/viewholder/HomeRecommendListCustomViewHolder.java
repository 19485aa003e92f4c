/*
 * Binds one recommend section to a ranking card. The header shows the icon only when its URL is
 * non-empty, shows the title, and on tap opens RecommendListActivity with the section's title and
 * id. Entries go into a new HomeListRankingChildAdapter in a vertical list, and a tap on an entry
 * passes its BannerInfo to ToastUtils.showBanner.
 */
package com.seldetia.mh.mvvm.view.adapter.viewholder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemHomeRecommendListRankingBinding;
import com.seldetia.mh.databinding.ItemHomeRecommendListRankingChildBinding;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Recommend;
import com.seldetia.mh.mvvm.view.activity.RecommendListActivity;
import com.seldetia.mh.mvvm.view.adapter.HomeListRankingChildAdapter;

import app.common.util.ToastUtils;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.MultiTypeItem;
import app.util.ActivityStack;

/**
 * Recommend style 7, a ranking: the section's header (its icon and title; a tap opens the full
 * list, as the other sections' headers do) over its entries in rank order, the first three with a
 * badge and the rest with their number.
 */
public class HomeRecommendListCustomViewHolder extends MultiTypeItem<Recommend, ItemHomeRecommendListRankingBinding> {

    /**
     * Replaced on every bindData call, so each bind starts with a new, empty adapter.
     */
    public HomeListRankingChildAdapter childAdapter;

    public HomeRecommendListCustomViewHolder(Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list_ranking;
    }

    @Override
    public void bindData() {
        if (!data.getIcon().equals("")) {
            Glide.with(context).load(data.getIcon()).into(binding.iconImage);
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the icon's layout space.
            binding.iconImage.setVisibility(View.GONE);
        }
        binding.titleView.setText(data.getTitle());
        binding.container.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", data.getTitle());
            bundle.putString("id", data.getId());
            ActivityStack.startActivityWithExtras(RecommendListActivity.class, bundle);
        });

        childAdapter = new HomeListRankingChildAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the inner list does not scroll apart from the outer one.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(childAdapter);
        // A null or empty list leaves the new adapter without data.
        if (data.getList() != null && data.getList().size() > 0) {
            childAdapter.setData(data.getList());
        }
        // Set after the data; taps can only come once the rows are shown, so the order is
        // harmless.
        childAdapter.listener = new BaseRecyclerAdapter.OnItemClickListener<ItemHomeRecommendListRankingChildBinding, BannerInfo>() {
            @Override
            public void onItemClick(View view, ItemHomeRecommendListRankingChildBinding binding, BannerInfo item, int position) {
                ToastUtils.showBanner(item);
            }
        };
    }
}
