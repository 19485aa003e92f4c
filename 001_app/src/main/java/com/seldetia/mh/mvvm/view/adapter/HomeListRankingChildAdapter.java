/*
 * Binds one ranking entry: its cover through Glide, title, description and category tags, plus a
 * rank badge. The badge is driven by the item's own getPosition, not by the adapter position.
 * Ranks 0 to 2 show a picture, and later ranks show the one-based number as text. Taps are
 * forwarded to the listener.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemHomeRecommendListRankingChildBinding;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import app.ui.base.BaseRecyclerAdapter;

import core.ui.support.widget.tag.TagItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：排行榜列表adapter
 */
public class HomeListRankingChildAdapter extends BaseRecyclerAdapter<ItemHomeRecommendListRankingChildBinding, BannerInfo> {

    public HomeListRankingChildAdapter(Context context) {
        super(context);
    }

    @Override
    public void bind(ItemHomeRecommendListRankingChildBinding binding, BannerInfo item, int position) {
        Glide.with(getContext()).load(item.getThumb()).into(binding.coverImage);
        binding.descriptionView.setText(item.getTitle());
        // When categories is null, setTags is not called, so the tag view keeps whatever it last
        // showed.
        List<String> categories = item.getCategories();
        if (categories != null) {
            // Every tag gets the same background resource and text colour; only its label varies.
            List<TagItem> tagItems = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                TagItem tagItem = new TagItem(categories.get(i));
                tagItem.backgroundRes = 2131165351;
                tagItem.textColor = ContextCompat.getColor(getContext(), 2131034462);
                tagItems.add(tagItem);
            }
            binding.tagView.setTags(tagItems);
        }
        binding.titleView.setText(item.getDesc());
        // 前三名显示图片，其余显示名次数字
        if (item.getPosition() < 3) {
            binding.rankImage.setVisibility(View.VISIBLE);
            binding.rankText.setVisibility(View.GONE);
        } else {
            binding.rankImage.setVisibility(View.GONE);
            binding.rankText.setVisibility(View.VISIBLE);
        }
        // getPosition is zero-based. Cases 0, 1 and 2 each pick their own rank image. Any other
        // value shows position plus one; for example, getPosition 7 shows "8".
        switch (item.getPosition()) {
            case 0:
                binding.rankImage.setImageResource(2131492978);
                break;
            case 1:
                binding.rankImage.setImageResource(2131492979);
                break;
            case 2:
                binding.rankImage.setImageResource(2131492980);
                break;
            default:
                int rank = item.getPosition() + 1;
                binding.rankText.setText(rank < 10 ? "" + rank : String.valueOf(rank));
                break;
        }
        // The listener receives the adapter position, which can differ from the item's ranking
        // position.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, binding, item, position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_list_ranking_child;
    }
}
