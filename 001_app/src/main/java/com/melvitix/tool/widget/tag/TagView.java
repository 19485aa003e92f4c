/*
 * A view group that shows a list of TagItem as single-line text chips and wraps them left to right
 * into rows. setTags is the central path: it copies the input, clears views and cache, optionally
 * removes duplicate texts, trims to tagMaxCount, renumbers positions, builds one styled TextView
 * inside a FrameLayout per item, and saves the list when a cache key is set. addTag and the cache
 * restore in init both go through setTags. onMeasure and onLayout share the same wrapping rule, so
 * the measured size matches where children are placed.
 */
package com.melvitix.tool.widget.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melvitix.tool.R;

import app.helper.ViewModelHelper;
import core.ui.support.widget.tag.TagClickListener;
import core.ui.support.widget.tag.TagItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TagView extends ViewGroup {

    /**
     * Current items in display order; setTags may replace this list with a new one or with a
     * subList view, so other code should not keep a reference to it.
     */
    public List<TagItem> tags;
    public Context context;
    /**
     * Pixel cap on each tag's TextView width, 0 meaning no cap; it is set only through
     * setTagMaxWidth, never from XML.
     */
    public int maxWidth;
    public int tagHeight;
    public int tagMaxEms;
    public int tagTextSize;
    public int tagMargin;
    public int tagMarginLeft;
    public int tagMarginTop;
    public int tagMarginRight;
    public int tagMarginBottom;
    public int tagPadding;
    public int tagPaddingLeft;
    public int tagPaddingTop;
    public int tagPaddingRight;
    public int tagPaddingBottom;
    /**
     * 0 or less means no limit on the number of tags shown.
     */
    public int tagMaxCount;
    public boolean tagRemoveDuplication;
    /**
     * A null or empty key turns off reading, writing and removing the cache.
     */
    public String tagCacheKey;

    public OnItemClickListener onItemClickListener;
    /**
     * Declares no methods.
     */
    public interface OnItemClickListener {
    }

    public TagView(Context context) {
        super(context);
        // Every style field stays 0 or false and tagCacheKey stays null, so init restores nothing
        // from the cache here.
        init(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All attributes are read before init runs, so a cached list restored there is built with
        // these styles and cache key.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView);
        this.tagHeight = typedArray.getDimensionPixelSize(R.styleable.TagView_tag_height, 0);
        this.tagMaxEms = typedArray.getInt(R.styleable.TagView_tag_max_ems, 0);
        this.tagTextSize = typedArray.getDimensionPixelSize(R.styleable.TagView_tag_text_size, 0);
        this.tagMargin = typedArray.getDimensionPixelSize(R.styleable.TagView_tag_margin, 0);
        this.tagMarginLeft = typedArray.getDimensionPixelSize(R.styleable.TagView_tag_margin_left, 0);
        this.tagMarginTop = typedArray.getDimensionPixelSize(R.styleable.TagView_tag_margin_top, 0);
        this.tagMarginRight = typedArray.getDimensionPixelSize(R.styleable.TagView_tag_margin_right, 0);
        this.tagMarginBottom = typedArray.getDimensionPixelSize(R.styleable.TagView_tag_margin_bottom, 0);
        this.tagPadding = typedArray.getDimensionPixelSize(R.styleable.TagView_tag_padding, 0);
        this.tagPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.TagView_tag_padding_left, 0);
        this.tagPaddingTop = typedArray.getDimensionPixelSize(R.styleable.TagView_tag_padding_top, 0);
        this.tagPaddingRight = typedArray.getDimensionPixelSize(R.styleable.TagView_tag_padding_right, 0);
        this.tagPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.TagView_tag_padding_bottom, 0);
        this.tagMaxCount = typedArray.getInt(R.styleable.TagView_tag_max_count, 0);
        this.tagRemoveDuplication = typedArray.getBoolean(R.styleable.TagView_tag_remove_duplication, false);
        this.tagCacheKey = typedArray.getString(R.styleable.TagView_tag_cache_key);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        tags = new ArrayList<>();
        // 缓存
        if (tagCacheKey != null && !tagCacheKey.equals("")) {
            // A cached list is rendered through setTags, which clears the cache and then writes it
            // again.
            List<TagItem> cache = ViewModelHelper.readCache(context, tagCacheKey,
                    new TypeToken<List<TagItem>>() {
                    });
            if (cache != null) {
                setTags(cache);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        if (count > 0) {
            int width = 0;
            int height = 0;
            for (int index = 0; index < count; index++) {
                View child = getChildAt(index);
                int widdd = child.getMeasuredWidth();
                int hidd = child.getMeasuredHeight();
                // Example: this view is 300 px wide and the children are 120 px each; the first
                // two end at 240, 240 + 120 > 300, so the third starts a new row at x = 0.
                if (width + widdd > getMeasuredWidth()) {
                    // 超出宽度，重新换行
                    width = 0;
                    // The next row's top moves down by the height of the child that wraps, not by
                    // the tallest child in the row before it.
                    height += hidd;
                }
                child.layout(width, height, width + widdd, height+hidd);
                width += widdd;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The line limit is the spec size; with wrap_content the reported width can be smaller
        // than this.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        int height = 0;
        int width = 0;
        boolean isWrapContent = getLayoutParams().width == LayoutParams.WRAP_CONTENT;
        if (childCount > 0) {
            // The first row's height is counted up front, and each wrap adds one more child
            // height. Example: three 120 × 40 children in 300 px give rows of 240 and 120, so
            // height = 80 and the wrap_content width = 240.
            height += getChildAt(0).getMeasuredHeight();
            int lineWidth = 0;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                if (lineWidth + childWidth > widthSize) {
                    height += childHeight;
                    width = Math.max(width, lineWidth);
                    lineWidth = 0;
                }
                lineWidth += childWidth;
            }
            // With wrap_content the width is that of the widest row. With no children it stays
            // 0.
            if (isWrapContent && lineWidth > 0) {
                width = Math.max(width, lineWidth);
            }
        }
        setMeasuredDimension(isWrapContent ? width : widthSize, height);
    }

    public void clearTags() {
        // The cache entry is deleted too, so clearing before a crash leaves nothing to restore.
        removeAllViews();
        if (tags != null) {
            tags.clear();
        }
        // 清除缓存
        if (tagCacheKey != null && !tagCacheKey.equals("")) {
            ViewModelHelper.remove(context, tagCacheKey);
        }
    }

    /**
     * location must be between 0 and the current size, or List.add throws.
     */
    public void addTag(int location, TagItem item) {
        // 添加并去重
        if (tagRemoveDuplication){
            // With duplicates removed, the newly added item can lose to a later one. Example: [a,
            // b] with a new "a" at 0 gives [a(new), a(old), b]; the map keeps key order a, b but
            // the value for "a" becomes the old item, so the new one is dropped.
            tags.add(location, item);
            Map<String, TagItem> removeDuplicationTags = new LinkedHashMap<>();
            for (TagItem mTag : tags) {
                removeDuplicationTags.put(mTag.getText(), mTag);
            }
            // A new list is passed because setTags empties this.tags through clearTags.
            setTags(new ArrayList<>(removeDuplicationTags.values()));
        } else {
            tags.add(location, item);
            for (int i = 0; i < tags.size(); i++) {
                tags.get(i).setPosition(i);
            }
            setTags(new ArrayList<>(tags));
        }
    }

    /**
     * 设置TAG数据
     * @param tags TAG数据
     */
    public void setTags(List<TagItem> tags) {
        // The copy must come before clearTags, because callers such as addTag or getTags users may
        // pass this.tags itself, and clearTags would empty it.
        tags = new ArrayList<>(tags);
        // 清空数据
        clearTags();
        // 添加数据并去重
        if (tagRemoveDuplication) {
            Map<String, TagItem> removeDuplicationTags = new LinkedHashMap<>();
            for (TagItem mTag : tags) {
                removeDuplicationTags.put(mTag.getText(), mTag);
            }
            // Each text keeps the place of its first occurrence but holds the last item with that
            // text.
            this.tags.addAll(removeDuplicationTags.values());
        } else {
            // A copy of the caller's list is kept, taken before clearTags.
            this.tags = tags;
        }
        // 截取前几个
        if (this.tagMaxCount > 0 && this.tags.size() > this.tagMaxCount) {
            // Example: five tags with tagMaxCount 3 keep the first three; the result is a view
            // backed by the full list.
            this.tags = this.tags.subList(0, this.tagMaxCount);
        }
        for (int index = 0; index < this.tags.size(); index++) {
            TagItem item = this.tags.get(index);
            item.setPosition(index);
            // A side-specific value wins when it is nonzero, otherwise the shared value is used.
            // Example: tagPaddingLeft 0 and tagPadding 8 give a left padding of 8.
            int paddingLeft = tagPaddingLeft != 0 ? tagPaddingLeft : tagPadding;
            int paddingTop = tagPaddingTop != 0 ? tagPaddingTop : tagPadding;
            int paddingRight = tagPaddingRight != 0 ? tagPaddingRight : tagPadding;
            int paddingBottom = tagPaddingBottom != 0 ? tagPaddingBottom : tagPadding;
            int marginLeft = tagMarginLeft != 0 ? tagMarginLeft : tagMargin;
            int marginTop = tagMarginTop != 0 ? tagMarginTop : tagMargin;
            int marginRight = tagMarginRight != 0 ? tagMarginRight : tagMargin;
            int marginBottom = tagMarginBottom != 0 ? tagMarginBottom : tagMargin;
            TextView textView = new TextView(context);
            // FrameLayout params are used because each TextView sits inside a FrameLayout wrapper,
            // which applies these margins inside the chip's measured size.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            if (tagHeight != 0) {
                params.height = tagHeight;
            }
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            textView.setLayoutParams(params);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            textView.setText(item.getText());
            if (tagMaxEms != 0) {
                textView.setMaxEms(tagMaxEms);
            }
            if (maxWidth != 0) {
                textView.setMaxWidth(maxWidth);
            }
            // A textColor or backgroundRes of 0 keeps the TextView default.
            if (item.textColor != 0) {
                textView.setTextColor(item.textColor);
            }
            if (tagTextSize != 0) {
                // Set in raw pixels, matching the attribute read as a pixel dimension.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
            }
            if (item.backgroundRes != 0) {
                textView.setBackgroundResource(item.backgroundRes);
            }
            textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            FrameLayout view = new FrameLayout(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.addView(textView);
            // The whole wrapper, margins included, is the click target, and it is tied to this
            // view and the item.
            view.setOnClickListener(new TagClickListener(TagView.this, item));
            addView(view);
        }
        // 缓存
        if (tagCacheKey != null && !tagCacheKey.equals("")) {
            // The saved list is the deduplicated and trimmed one, with its positions already set.
            ViewModelHelper.saveCache(context, tagCacheKey, this.tags);
        }
    }

    public List<TagItem> getTags() {
        return tags;
    }

    public int getCount() {
        return tags != null ? tags.size() : 0;
    }

    /**
     * These setters only change fields; chips already built keep their style until the next
     * setTags.
     */
    public void setTagMargin(int tagMargin) {
        this.tagMargin = tagMargin;
    }

    public void setTagPadding(int tagPadding) {
        this.tagPadding = tagPadding;
    }

    public void setTagTextSize(int tagTextSize) {
        this.tagTextSize = tagTextSize;
    }

    public void setTagHeight(int tagHeight) {
        this.tagHeight = tagHeight;
    }

    public void setTagMaxEms(int tagMaxEms) {
        this.tagMaxEms = tagMaxEms;
    }

    public void setTagMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setTagRemoveDuplication(boolean tagRemoveDuplication) {
        this.tagRemoveDuplication = tagRemoveDuplication;
    }

    public void setTagMaxCount(int tagMaxCount) {
        this.tagMaxCount = tagMaxCount;
    }

    /**
     * Setting a key after construction loads nothing; only later setTags and clearTags calls use
     * it.
     */
    public void setTagCacheKey(String tagCacheKey) {
        this.tagCacheKey = tagCacheKey;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

}
