/*
 * Holds the three views of the stacked-card banner row, a BannerBackdropView, a Banner and a title
 * TextView, which a subclass hands in.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.banner.Banner;
import com.melvitix.tool.widget.banner.BannerBackdropView;

/**
 * Recommend style 8: section title over a stacked-card banner with a blurred backdrop.
 */
public abstract class ItemHomeRecommendListCardStackBinding extends ViewDataBinding {
    @NonNull
    public final BannerBackdropView backgroundView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView titleView;

    /**
     * Stores the views as given; ItemHomeRecommendListCardStackBindingImpl fills them from
     * mapBindings slots 1 to 3.
     */
    public ItemHomeRecommendListCardStackBinding(Object bindingComponent, View root, int localFieldCount, BannerBackdropView backgroundView, Banner banner, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.banner = banner;
        this.titleView = titleView;
    }
}
