/*
 * Renders one home recommend section the same way as the 1a holder: an optional header icon, a
 * title, a more link to the recommend list screen, and a vertical child list of banners rebuilt on
 * each bindData. The inner adapter here has its own row layout and placeholder, and it rotates tag
 * backgrounds by index instead of giving every tag one style. Child taps go to
 * ToastUtils.showBanner.
 */
package com.seldetia.mh.mvvm.view.adapter.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemHomeRecommendChild1bBinding;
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
 *          模式1b
 */
public class HomeRecommendList1bViewHolder extends MultiTypeItem<Recommend, ItemHomeRecommendListBinding> {

    /**
     * Replaced on every bindData call; child taps are wired through it.
     */
    public HomeRecommendChild1bAdapter childAdapter;

    public HomeRecommendList1bViewHolder(Recommend item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list;
    }

    @Override
    public void bindData() {
        // An empty icon URL hides the view; visibility is set in both branches because views may
        // be reused.
        if (!data.getIcon().equals("")) {
            Glide.with(context)
                    .load(data.getIcon())
                    .into(binding.ivIcon);
            binding.ivIcon.setVisibility(View.VISIBLE);
        } else {
            binding.ivIcon.setVisibility(View.GONE);
        }

        binding.tvTitle.setText(data.getTitle());

        binding.layoutMore.setOnClickListener(v -> {
            // Passes the title and section id to RecommendListActivity in a bundle.
            Bundle bundle = new Bundle();
            bundle.putString("title", data.getTitle());
            bundle.putString("", data.getId());
            Navigator.start(RecommendListActivity.class, bundle);
        });

        // A fresh adapter on each bind keeps rows from a previously bound section out of the child
        // list.
        childAdapter = new HomeRecommendChild1bAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the child list moves with the outer page.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(childAdapter);
        // A null or empty list leaves the child list without rows.
        if (data.getList() != null && data.getList().size() > 0) {
            childAdapter.setData(data.getList());
        }

        // Order against setData does not matter, because the inner bind checks the listener only
        // at tap time.
        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ItemHomeRecommendChild1bBinding, BannerInfo>() {
            @Override
            public void onItemClick(View view, ItemHomeRecommendChild1bBinding binding, BannerInfo item, int position) {
                ToastUtils.showBanner(item);
            }
        });
    }

    public class HomeRecommendChild1bAdapter extends BaseRecyclerAdapter<ItemHomeRecommendChild1bBinding, BannerInfo> {

        public HomeRecommendChild1bAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return 2131427463;
        }

        @Override
        public void bind(ItemHomeRecommendChild1bBinding binding, BannerInfo item, int position) {
            // The placeholder resource shows until Glide finishes loading the thumbnail.
            DrawableTypeRequest request = Glide.with(getContext()).load(item.getThumb());
            // 占位图
            request.placeholder(2131493202);
            request.into(binding.ivThumb);
            binding.tvTitle.setText(item.getTitle());
            binding.tvDesc.setText(item.getDesc());

            List<String> names = item.getCategories();
            // Null categories leave the tag view as it was.
            if (names != null) {
                List<TagItem> tagItems = new ArrayList<>();
                for (int i = 0; i < names.size(); i++) {
                    TagItem tagItem = new TagItem(names.get(i));
                    // i % 3 rotates three background resources while the text colour stays the
                    // same; five categories get first, second, third, first, second.
                    switch (i % 3) {
                        case 0:
                            tagItem.backgroundRes = 2131165352;
                            tagItem.textColor = ContextCompat.getColor(getContext(), 2131034570);
                            break;
                        case 1:
                            tagItem.backgroundRes = 2131165355;
                            tagItem.textColor = ContextCompat.getColor(getContext(), 2131034570);
                            break;
                        case 2:
                            tagItem.backgroundRes = 2131165350;
                            tagItem.textColor = ContextCompat.getColor(getContext(), 2131034570);
                            break;
                    }
                    tagItems.add(tagItem);
                }
                binding.tagView.setTags(tagItems);
            }

            // Rows report taps through the listener field, which bindData sets to show the banner.
            binding.layoutItem.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, binding, item, position);
                }
            });
        }
    }
}
