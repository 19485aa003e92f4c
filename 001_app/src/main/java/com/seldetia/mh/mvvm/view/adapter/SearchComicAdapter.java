/*
 * Binds search results: cover, title, author, category tags and description. Any text matching the
 * current keyword is coloured in the title. setKeyword must be called before rows are bound,
 * because bind lowercases the keyword directly. Taps go to the shared listener.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.R;
import app.ui.binding.ItemCardBinding2;
import com.seldetia.mh.mvvm.model.bean.Comic;
import app.ui.base.BaseRecyclerAdapter;

import core.ui.support.widget.tag.TagItem;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：搜索结果列表adapter
 */
public class SearchComicAdapter extends BaseRecyclerAdapter<ItemCardBinding2, Comic> {

    /**
     * Read by every bind. It must be non-null when rows bind, since bind calls toLowerCase on it.
     */
    public String keyword;

    public SearchComicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_comic;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void bind(ItemCardBinding2 binding, Comic item, int position) {
        DrawableTypeRequest request = Glide.with(getContext()).load(item.getVThumb());
        request.placeholder(2131493203);
        request.into(binding.coverImage);

        SpannableString spannableString = new SpannableString(item.getTitle());
        // Matching ignores case, and only the first match is coloured. Example: title "One Piece"
        // and keyword "piece" give startIndex 4 and stopIndex 9.
        int startIndex = item.getTitle().toLowerCase().indexOf(keyword.toLowerCase());
        if (startIndex >= 0) {// 高亮
            // The span end is start plus keyword length, and it cannot pass the title's end when
            // the match was found.
            if (item.getTitle().length() >= keyword.length()) {
                int stopIndex = startIndex + keyword.length();
                int color = ContextCompat.getColor(getContext(), 2131034141);
                spannableString.setSpan(new ForegroundColorSpan(color), startIndex, stopIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        binding.titleText.setText(spannableString);

        binding.authorText.setText(item.getAuthor());

        // Null categories skip setTags, so the tag bar keeps what it showed before.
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
        binding.descriptionText.setText(item.getDescribe());

        // The item and position are captured at bind time.
        binding.rootLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, binding, item, position);
            }
        });
    }
}
