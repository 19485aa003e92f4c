/*
 * Renders one home recommend section: a header icon when one is given, a title, a more link to the
 * recommend list screen, and a vertical child list of banners. bindData builds a new child adapter
 * on each call, attaches it to the nested list, fills it only when the section has entries, and
 * sends child taps to ToastUtils.showBanner. The inner adapter draws each banner with a thumbnail,
 * title, description and tags that all share one style.
 */
package com.seldetia.mh.mvvm.view.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemHomeRecommendChild1aBinding;
import com.seldetia.mh.databinding.ItemHomeRecommendListBinding;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Recommend;
import com.seldetia.mh.mvvm.view.activity.RecommendListActivity;
import app.ui.base.BaseRecyclerAdapter;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.ui.base.MultiTypeItem;
import e.tool.common.util.Navigator;
import core.ui.support.widget.tag.TagItem;
import app.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *          模型1a
 */
public class HomeRecommendList1aViewHolder extends MultiTypeItem<Recommend, ItemHomeRecommendListBinding> {

    /**
     * Replaced on every bindData call.
     */
    public HomeRecommendChild1aAdapter childAdapter;

    public HomeRecommendList1aViewHolder(Recommend item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list;
    }

    @Override
    public void bindData() {
        // An empty icon URL hides the view instead of loading; both branches set visibility
        // because views may be reused.
        if (!data.getIcon().equals("")) {
            Glide.with(context)
                    .load(data.getIcon())
                    .into(binding.ivIcon);
            binding.ivIcon.setVisibility(View.VISIBLE);
        } else {
            binding.ivIcon.setVisibility(View.GONE);
        }

        binding.tvTitle.setText(data.getTitle());

        // 跳转更多
        binding.layoutMore.setOnClickListener(v -> {
            // The title and section id travel to RecommendListActivity in a bundle.
            Bundle bundle = new Bundle();
            bundle.putString("title", data.getTitle());
            bundle.putString("", data.getId());
            Navigator.start(RecommendListActivity.class, bundle);
        });

        // A fresh adapter on each bind means the child list never shows rows from a previously
        // bound section.
        childAdapter = new HomeRecommendChild1aAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the child list moves with the outer page instead of scrolling
        // on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(childAdapter);
        // A null or empty list leaves the new adapter without data, so the child list stays empty.
        if (data.getList() != null && data.getList().size() > 0) {
            childAdapter.setData(data.getList());
        }

        // The listener is set after setData, which still works because the inner bind reads the
        // listener only when a row is tapped.
        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemHomeRecommendChild1aBinding, BannerInfo>() {
            @Override
            public void onItemClick(View view, ItemHomeRecommendChild1aBinding binding, BannerInfo item, int position) {
                ToastUtils.showBanner(item);
            }
        });
    }

    public class HomeRecommendChild1aAdapter extends BaseRecyclerAdapter<ItemHomeRecommendChild1aBinding, BannerInfo> {

        public HomeRecommendChild1aAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return 2131427462;
        }

        @Override
        public void bind(ItemHomeRecommendChild1aBinding binding, BannerInfo item, int position) {
            DrawableTypeRequest request = Glide.with(getContext()).load(item.getThumb());
            // 占位图
            request.placeholder(2131493203);
            request.into(binding.ivThumb);

            binding.tvTitle.setText(item.getTitle());
            binding.tvDesc.setText(item.getDesc());

            List<String> names = item.getCategories();
            // Null categories leave the tag view untouched; otherwise each name becomes a tag with
            // the same background resource and text colour.
            if (names != null) {
                List<TagItem> tagItems = new ArrayList<>();
                for (int i = 0; i < names.size(); i++) {
                    TagItem tagItem = new TagItem(names.get(i));
                    tagItem.backgroundRes = 2131165351;
                    tagItem.textColor = ContextCompat.getColor(getContext(), 2131034462);
                    tagItems.add(tagItem);
                }
                binding.tagView.setTags(tagItems);
            }

            binding.layoutItem.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, binding, item, position);
                }
            });
        }
    }
}
