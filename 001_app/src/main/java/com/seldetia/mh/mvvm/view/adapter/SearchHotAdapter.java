package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemSearchHotBinding;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.melvitix.tool.base.BaseRecyclerViewAdapter;

import app.common.util.ToastUtils;
import e.c.a.g_2;
import e.c.a.j_2;

/**
 * 类描述：热门搜索排行列表adapter
 */
public class SearchHotAdapter extends BaseRecyclerViewAdapter<BannerInfo, ItemSearchHotBinding> {

    public int[] rankBackgrounds = {};

    public SearchHotAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_hot;
    }

    @Override
    public void bind(ItemSearchHotBinding binding, BannerInfo item, int position) {
        if (position < rankBackgrounds.length) {
            binding.rankText.setBackgroundResource(rankBackgrounds[position]);
        } else {
            binding.rankText.setBackgroundResource(rankBackgrounds[3]);
        }
        binding.rankText.setText(String.valueOf(position + 1));

        g_2 request = j_2.b(getContext()).a(item.getThumb());
        request.k = 2131493203;
        request.a(binding.coverImage);
        binding.titleText.setText(item.getTitle());
        if (item.getCategories()!=null&&item.getCategories().size()>0) {
            StringBuilder categoryBuilder = new StringBuilder(item.getCategories().get(0));
            for (int i = 1; i < item.getCategories().size(); i++) {
                categoryBuilder.append(" ").append(item.getCategories().get(i));
            }
            binding.categoryText.setText(categoryBuilder.toString());
        }
        binding.rootLayout.setOnClickListener(v -> {
            ToastUtils.showBanner(item);
        });
    }
}
