/*
 * Binds one Recommend section as an optional icon and a title row above a three-column grid of its
 * BannerInfo entries. Tapping the title row opens RecommendListActivity with the section's title
 * and id. Each bindData call builds a new HomeRecommendChild3Adapter, attaches it, fills it from
 * the section's list and then registers a listener that passes a tapped entry to
 * ToastUtils.showBanner. Unlike the two-column variant, each cell's lower text is built from the
 * entry's categories, not from its description.
 */
package com.seldetia.mh.mvvm.view.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemHomeRecommendChild3Binding;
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

public class HomeRecommendList3ViewHolder extends MultiTypeItem<Recommend, ItemHomeRecommendListBinding> {


    public HomeRecommendList3ViewHolder(Recommend data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list;
    }

    /**
     * Replaced on every bindData call, so it holds only the adapter from the latest binding.
     */
    public HomeRecommendChild3Adapter childAdapter;


    @Override
    public void bindData() {
        // An empty icon string hides the icon with GONE. Any other value is loaded and shown, so
        // visibility is set on every call.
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
                bundle.putString("title", data.getTitle());
                bundle.putString("id", data.getId());
                Navigator.start(RecommendListActivity.class, bundle);
            }
        });

        childAdapter = new HomeRecommendChild3Adapter(context);
        // Three columns, so seven entries lay out as three rows with one cell in the last.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(childAdapter);
        // Null or empty lists are not passed to setData, so the adapter gets no items from this
        // call.
        if (data.getList() != null && data.getList().size() > 0) {
            childAdapter.setData(data.getList());
        }

        // The listener is attached after setData. The cells look it up only when tapped, so cells
        // bound earlier still reach it.
        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemHomeRecommendChild3Binding, BannerInfo>() {
            @Override
            public void onItemClick(View view, ItemHomeRecommendChild3Binding binding, BannerInfo item, int position) {
                ToastUtils.showBanner(item);
            }
        });

    }


    /**
     * A non-static inner class. Each cell shows the thumbnail and title, and below them the
     * entry's categories as one line.
     */
    public class HomeRecommendChild3Adapter extends BaseRecyclerAdapter<ItemHomeRecommendChild3Binding, BannerInfo> {

        public HomeRecommendChild3Adapter(Context context) {
            super(context);
        }

        @Override
        public void bind(ItemHomeRecommendChild3Binding binding, BannerInfo item, int position) {
            DrawableTypeRequest request = Glide.with(getContext()).load(item.getThumb());
            // placeholder image
            request.placeholder(2131493203);
            request.into(binding.coverImage);
            binding.subtitleView.setText(item.getTitle());
            // categories joined with spaces
            if (item.getCategories() != null && item.getCategories().size() > 0) {
                // The first category seeds the builder, so separators go only between items.
                // ["a","b","c"] gives "a b c" and ["a"] gives "a", with no leading or trailing
                // space.
                StringBuilder titleText = new StringBuilder(item.getCategories().get(0));
                for (int i = 1; i < item.getCategories().size(); i++) {
                    titleText.append(" ").append(item.getCategories().get(i));
                }
                binding.titleView.setText(titleText.toString());
            } else {
                // Set to empty when there are no categories, so the text is written on every bind
                // whatever the data.
                binding.titleView.setText("");
            }

            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes the tap a no-op. The position passed on is the one
                    // captured when this cell was bound.
                    if (listener != null) {
                        listener.onItemClick(v, binding, item, position);
                    }
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_recommend_child3;
        }
    }
}
