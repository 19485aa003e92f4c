/*
 * Keeps four views a subclass passes in: a LinearLayout, an ImageView, a TextView and a
 * RecyclerView for the entries.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Recommend style 7: a section header (icon, title; tapped for the full list) over its ranked entries.
 */
public abstract class ItemHomeRecommendListRankingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleView;
    /**
     * The caller must give this list a layout manager and an adapter before anything shows.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments are stored in order; ItemHomeRecommendListRankingBindingImpl fills them from
     * mapBindings slots 1 to 4.
     */
    public ItemHomeRecommendListRankingBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, ImageView iconImage, TextView titleView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
