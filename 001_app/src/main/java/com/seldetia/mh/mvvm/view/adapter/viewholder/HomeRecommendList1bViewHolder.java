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
import com.melvitix.tool.base.BaseRecyclerViewAdapter;

import e.c.a.g_2;
import e.c.a.j_2;
import e.tool.common.base.CommentItem;
import e.tool.common.util.Navigator;
import e.tool.common.widget.tag.TagItem;
import app.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *          模式1b
 */
public class HomeRecommendList1bViewHolder extends CommentItem<Recommend, ItemHomeRecommendListBinding> {

    public HomeRecommendChild1bAdapter childAdapter;

    public HomeRecommendList1bViewHolder(Recommend item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list;
    }

    @Override
    public void bind() {
        if (!item.getIcon().equals("")) {
            j_2.b(context)
                    .a(item.getIcon())
                    .a(binding.ivIcon);
            binding.ivIcon.setVisibility(View.VISIBLE);
        } else {
            binding.ivIcon.setVisibility(View.GONE);
        }

        binding.tvTitle.setText(item.getTitle());

        binding.layoutMore.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", item.getTitle());
            bundle.putString("", item.getId());
            Navigator.start(RecommendListActivity.class, bundle);
        });

        childAdapter = new HomeRecommendChild1bAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(childAdapter);
        if (item.getList() != null && item.getList().size() > 0) {
            childAdapter.setData(item.getList());
        }

        childAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<ItemHomeRecommendChild1bBinding, BannerInfo>() {
            @Override
            public void onItemClick(View view, ItemHomeRecommendChild1bBinding binding, BannerInfo item, int position) {
                ToastUtils.showBanner(item);
            }
        });
    }

    public class HomeRecommendChild1bAdapter extends BaseRecyclerViewAdapter<BannerInfo, ItemHomeRecommendChild1bBinding> {

        public HomeRecommendChild1bAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return 2131427463;
        }

        @Override
        public void onBindItem(ItemHomeRecommendChild1bBinding binding, BannerInfo item, int position) {
            g_2 request = j_2.b(getContext()).a(item.getThumb());
            // 占位图
            request.k = 2131493202;
            request.a(binding.ivThumb);
            binding.tvTitle.setText(item.getTitle());
            binding.tvDesc.setText(item.getDesc());

            List<String> names = item.getCategories();
            if (names != null) {
                List<TagItem> tagItems = new ArrayList<>();
                for (int i = 0; i < names.size(); i++) {
                    TagItem tagItem = new TagItem(names.get(i));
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

            binding.layoutItem.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, binding, item, position);
                }
            });
        }
    }
}
