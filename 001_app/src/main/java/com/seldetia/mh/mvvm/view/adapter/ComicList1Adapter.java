/*
 * Lists comics with a cover, title, description and a row of category tags. setData skips the
 * refresh when the new list serialises to the same JSON as the current items, so reloading
 * unchanged data does not redraw the list. addData calls the base class and then, when a header
 * count is set, tells the list to redraw a range of rows. headerCount is set only through
 * setHeaderCount.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.databinding.ItemComicList1Binding;
import com.seldetia.mh.mvvm.model.bean.Comic;
import app.ui.base.BaseRecyclerAdapter;

import app.util.JsonUtils;
import core.ui.support.widget.tag.TagItem;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ComicList1Adapter extends BaseRecyclerAdapter<ItemComicList1Binding, Comic> {

    public int headerCount;

    public ComicList1Adapter(Context context) {
        super(context);
    }

    @Override
    public void addData(List<Comic> data) {
        // The count is read before super.addData appends the new comics, so it reflects the list
        // as it was.
        int itemCount = getItemCount();
        super.addData(data);
        if (headerCount > 0) {
            notifyItemRangeChanged(itemCount - headerCount, itemCount - 1);
        }
    }

    @Override
    public void setData(List<Comic> data) {
        // Comparing JSON compares the lists by content and not by identity. A new list object with
        // equal comics triggers no notify.
        String s1 = JsonUtils.toJson(items);
        String s2 = JsonUtils.toJson(data);
        if (!s1.equals(s2)) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public int getLayoutId() {
        return 2131427456;
    }

    @Override
    public void bind(ItemComicList1Binding binding, Comic item, int position) {
        DrawableTypeRequest request = Glide.with(getContext()).load(item.getvThumb());
        request.placeholder(2131493203);
        request.into(binding.cover);
        // The comic title goes into subtitleText and its description into titleText.
        binding.subtitleText.setText(item.getTitle());
        binding.titleText.setText(item.getDescribe());
        List<String> categories = item.getCategories();
        // Null categories skip setTags entirely. An empty list passes an empty tag list.
        if (categories != null) {
            List<TagItem> tags = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                TagItem tagItem = new TagItem(categories.get(i));
                // Every tag gets the same background and text colour; only the label differs.
                tagItem.backgroundRes = 2131165351;
                tagItem.textColor = ContextCompat.getColor(getContext(), 2131034462);
                tags.add(tagItem);
            }
            binding.tagView.setTags(tags);
        }
        binding.rootLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, binding, item, position);
            }
        });
    }
}
