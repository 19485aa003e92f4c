/*
 * Binds recommended comics as cards with a cover, title, subtitle and category tags. Taps on a
 * card go to the shared listener. addData appends through the base class. When a header count has
 * been set, it also asks for a range of already-shown rows to be rebound.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.R;
import app.ui.binding.TaggedCardBaseBinding;
import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import app.ui.base.BaseRecyclerAdapter;

import core.ui.support.widget.tag.TagItem;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：首页推荐adapter
 */
public class RecommendListAdapter extends BaseRecyclerAdapter<TaggedCardBaseBinding, BannerInfo> {

    /**
     * Set through setHeaderCount. It stays 0 by default, in which case addData sends no extra
     * change notification.
     */
    public int headerCount;

    public RecommendListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comic_list_1;
    }

    @Override
    public void addData(List<BannerInfo> newData) {
        // Captured before super.addData, so it holds the old count. Example: with 10 items and
        // headerCount 2, the call becomes notifyItemRangeChanged(8, 9).
        int startIndex = getItemCount();
        super.addData(newData);
        if (headerCount > 0) {
            notifyItemRangeChanged(startIndex - headerCount, startIndex - 1);
        }
    }

    /**
     * 设置头部数量
     */
    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public void bind(TaggedCardBaseBinding binding, BannerInfo item, int position) {
        DrawableTypeRequest request = Glide.with(getContext()).load(item.getThumb());
        request.placeholder(2131493203);
        request.into(binding.coverImage);
        binding.titleText.setText(item.getTitle());
        binding.subtitleText.setText(item.getDesc());
        // Null categories leave the tag bar as it was last bound.
        List<String> categories = item.getCategories();
        if (categories != null) {
            List<TagItem> tagItems = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                TagItem tagItem = new TagItem(categories.get(i));
                tagItem.backgroundRes = 2131165351;
                tagItem.textColor = ContextCompat.getColor(getContext(), 2131034462);
                tagItems.add(tagItem);
            }
            binding.tagBar.setTags(tagItems);
        }
        binding.rootLayout.setOnClickListener(v -> {//设置此属性，会让item可点击
            if (listener != null) {
                listener.onItemClick(v, binding, item, position);
            }

        });
    }



}
