/*
 * Binds one Recommend section as an optional icon and a title row above a two-column grid of its
 * BannerInfo entries. Tapping the title row opens RecommendListActivity with the section's title
 * and id. Each bindData call builds a new HomeRecommendChild2Adapter, attaches it to the grid and
 * gives it the section's list, then registers the listener that passes a tapped entry to
 * ToastUtils.showBanner. The inner adapter's bind is what routes each cell's click to that
 * listener.
 */
package com.seldetia.mh.mvvm.view.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemHomeRecommendChild2Binding;
import com.seldetia.mh.databinding.ItemHomeRecommendListBinding;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Recommend;
import com.seldetia.mh.mvvm.view.activity.RecommendListActivity;
import app.ui.base.BaseRecyclerAdapter;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.common.util.ToastUtils;
import app.ui.base.MultiTypeItem;
import lib.toolkit.core.util.Navigator;

public class HomeRecommendList2ViewHolder extends MultiTypeItem<Recommend, ItemHomeRecommendListBinding> {


    public HomeRecommendList2ViewHolder(Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list;
    }

    /**
     * Public, and replaced on every bindData call, so it only ever refers to the adapter built by
     * the latest binding.
     */
    public HomeRecommendChild2Adapter childAdapter;


    @Override
    public void bindData() {
        // Visibility is set in both branches, so the icon's state depends only on this section: an
        // empty string hides it with GONE, and any other value is loaded by Glide and shown.
        if (!data.getIcon().equals("")) {
            Glide.with(context).load(data.getIcon()).into(binding.iconImage);
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }
        binding.titleView.setText(data.getTitle());
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The title and id are read from the held data when the tap happens, not when the
                // listener is created.
                bundle.putString("title", data.getTitle());
                bundle.putString("id", data.getId());
                Navigator.start(RecommendListActivity.class, bundle);
            }
        });

        childAdapter = new HomeRecommendChild2Adapter(context);
        // Two columns, so six entries fill three rows. Nested scrolling is turned off so scroll
        // gestures in the grid are not passed to a scrolling parent as nested scrolls.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(childAdapter);
        // A null or empty list skips setData, so this call gives the new adapter no items.
        if (data.getList() != null && data.getList().size() > 0) {
            childAdapter.setData(data.getList());
        }

        // The listener is attached after setData. This works because the adapter reads it only
        // when a cell is clicked, not when it is bound.
        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemHomeRecommendChild2Binding, BannerInfo>() {
            @Override
            public void onItemClick(View view, ItemHomeRecommendChild2Binding binding, BannerInfo item, int position) {
                ToastUtils.showBanner(item);
            }
        });

    }


    /**
     * A non-static inner class. Each cell shows the entry's thumbnail, its title in subtitleView
     * and its description in titleView.
     */
    public class HomeRecommendChild2Adapter extends BaseRecyclerAdapter<ItemHomeRecommendChild2Binding, BannerInfo> {

        public HomeRecommendChild2Adapter(Context context) {
            super(context);
        }

        @Override
        public void bind(ItemHomeRecommendChild2Binding binding, BannerInfo item, int position) {
            DrawableTypeRequest request = Glide.with(getContext()).load(item.getThumb());
            // placeholder image
            request.placeholder(2131493202);
            request.into(binding.coverImage);
            binding.subtitleView.setText(item.getTitle());
            binding.titleView.setText(item.getDesc());
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a cell tapped while no listener
                    // is set does nothing.
                    if (listener != null) {
                        listener.onItemClick(v, binding, item, position);
                    }
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_recommend_child2;
        }
    }
}
