/*
 * Lists comics with a cover, the title and the categories joined into one line, and passes row
 * clicks to the base class listener with the binding, item and position.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;

import com.seldetia.mh.databinding.ItemComicList3Binding;
import com.seldetia.mh.mvvm.model.bean.Comic;
import app.ui.base.BaseRecyclerAdapter;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public class ComicList3Adapter extends BaseRecyclerAdapter<ItemComicList3Binding, Comic> {

    public ComicList3Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131427457;
    }

    @Override
    public void bind(ItemComicList3Binding binding, Comic item, int position) {
        // The cover shows a fixed placeholder until the thumbnail loads.
        DrawableTypeRequest request = Glide.with(getContext()).load(item.getvThumb());
        request.placeholder(2131493203);
        request.into(binding.cover);
        binding.subtitleText.setText(item.getTitle());
        // Categories are joined with single spaces, so ["Action", "Comedy"] becomes "Action
        // Comedy". Null or empty categories set empty text, which also clears text left over from
        // a recycled row.
        if (item.getCategories() != null && item.getCategories().size() > 0) {
            StringBuilder sb = new StringBuilder(item.getCategories().get(0));
            for (int i = 1; i < item.getCategories().size(); i++) {
                sb.append(" ");
                sb.append(item.getCategories().get(i));
            }
            binding.titleText.setText(sb.toString());
        } else {
            binding.titleText.setText("");
        }
        binding.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, binding, item, position);
            }
        });
    }
}
