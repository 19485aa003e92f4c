/*
 * Keeps the six views of one ranked entry, which a subclass passes in: two rank views, a cover, a
 * description, a tool-library TagView and a title.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.melvitix.tool.widget.tag.TagView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One ranked entry of a style-7 section: rank badge or number, cover, title, tags and description.
 */
public abstract class ItemHomeRecommendListRankingChildBinding extends ViewDataBinding {
    /**
     * rankImage and rankText both exist; nothing here chooses between them, so callers set which
     * one shows.
     */
    @NonNull
    public final ImageView rankImage;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TagView tagView;
    @NonNull
    public final TextView titleView;

    /**
     * Stores the arguments in order; ItemHomeRecommendListRankingChildBindingImpl supplies them
     * from mapBindings slots 1 to 6.
     */
    public ItemHomeRecommendListRankingChildBinding(Object bindingComponent, View root, int localFieldCount, ImageView rankImage, TextView rankText, ImageView coverImage, TextView descriptionView, TagView tagView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.rankImage = rankImage;
        this.rankText = rankText;
        this.coverImage = coverImage;
        this.descriptionView = descriptionView;
        this.tagView = tagView;
        this.titleView = titleView;
    }
}
