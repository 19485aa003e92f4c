/*
 * Binds the hot-search ranking: a rank background chosen by adapter position, the cover, the title
 * and the categories joined into one line. Tapping a row calls ToastUtils.showBanner with the item
 * instead of the adapter's listener.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;

import com.seldetia.mh.R;
import app.ui.binding.CoverCardBaseBinding;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import app.ui.base.BaseRecyclerAdapter;

import app.common.util.ToastUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

/**
 * 类描述：热门搜索排行列表adapter
 */
public class SearchHotAdapter extends BaseRecyclerAdapter<CoverCardBaseBinding, BannerInfo> {

    /**
     * Index 0 to 2 are used for the first three positions, and index 3 for every later one.
     */
    public int[] rankBackgrounds = {R.drawable.search_rank_1, R.drawable.search_rank_2, R.drawable.search_rank_3, R.drawable.search_rank_other};

    public SearchHotAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_hot;
    }

    @Override
    public void bind(CoverCardBaseBinding binding, BannerInfo item, int position) {
        // Example: position 1 uses the second drawable, and position 5 falls through to index 3.
        if (position < rankBackgrounds.length) {
            binding.rankImage.setBackgroundResource(rankBackgrounds[position]);
        } else {
            binding.rankImage.setBackgroundResource(rankBackgrounds[3]);
        }
        // Holds the one-based rank, so position 0 reads as "1".
        binding.rankImage.setContentDescription(String.valueOf(position + 1));

        DrawableTypeRequest request = Glide.with(getContext()).load(item.getThumb());
        request.placeholder(2131493203);
        request.into(binding.coverImage);
        binding.titleText.setText(item.getTitle());
        // Joins the categories with single spaces; for example, ["a","b"] becomes "a b". When
        // categories are null or empty, categoryText keeps its last value.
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
