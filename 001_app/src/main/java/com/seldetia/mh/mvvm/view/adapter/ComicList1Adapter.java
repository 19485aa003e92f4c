package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.databinding.ItemComicList1Binding;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.melvitix.tool.base.BaseRecyclerViewAdapter;

import app.util.JsonUtils;
import common.tool.kit.widget.tag.TagItem;
import e.c.a.g_2;
import e.c.a.j_2;

import java.util.ArrayList;
import java.util.List;

public class ComicList1Adapter extends BaseRecyclerViewAdapter<Comic, ItemComicList1Binding> {

    public int headerCount;

    public ComicList1Adapter(Context context) {
        super(context);
    }

    @Override
    public void addData(List<Comic> data) {
        int itemCount = getItemCount();
        super.addData(data);
        if (headerCount > 0) {
            notifyItemRangeChanged(itemCount - headerCount, itemCount - 1);
        }
    }

    @Override
    public void setData(List<Comic> data) {
        String s1 = JsonUtils.toJson(getData());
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
    public void bindItem(ItemComicList1Binding binding, Comic item, int position) {
        g_2 request = j_2.b(getContext()).a(item.getvThumb());
        request.k = 2131493203;
        request.a(binding.cover);
        binding.subtitleText.setText(item.getTitle());
        binding.titleText.setText(item.getDescribe());
        List<String> categories = item.getCategories();
        if (categories != null) {
            List<TagItem> tags = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                TagItem tagItem = new TagItem(categories.get(i));
                tagItem.backgroundResId = 2131165351;
                tagItem.textColor = ContextCompat.getColor(getContext(), 2131034462);
                tags.add(tagItem);
            }
            binding.tagView.setTags(tags);
        }
        binding.rootLayout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, binding, item, position);
            }
        });
    }
}
