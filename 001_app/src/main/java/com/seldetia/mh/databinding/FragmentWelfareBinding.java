/*
 * Stores the welfare tab's twelve views, which a subclass passes in ready-made, as public final
 * fields; it finds no views and binds no data itself.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Welfare tab: sign-in card, login prompt and the two task lists.
 */
public abstract class FragmentWelfareBinding extends ViewDataBinding {
    /**
     * One of two RecyclerViews, the other being gridList. Each shows nothing until the caller
     * gives it a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView bannerList;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView gridList;
    /**
     * guestGroup and loginGroup are both LinearLayouts; nothing here switches between them, so
     * callers set their visibility.
     */
    @NonNull
    public final LinearLayout guestGroup;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final LinearLayout loginGroup;
    @NonNull
    public final TextView moreText;
    /**
     * SmartRefreshLayout; any refresh listener on it is set by the caller.
     */
    @NonNull
    public final SmartRefreshLayout springLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order alone decides which view lands in which field. Several parameters share a
     * type, so a reordered call still compiles.
     */
    public FragmentWelfareBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView bannerList, ConstraintLayout contentLayout, View divider, TextView emptyText, RecyclerView gridList, LinearLayout guestGroup, TextView loginButton, LinearLayout loginGroup, TextView moreText, SmartRefreshLayout springLayout, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.bannerList = bannerList;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.emptyText = emptyText;
        this.gridList = gridList;
        this.guestGroup = guestGroup;
        this.loginButton = loginButton;
        this.loginGroup = loginGroup;
        this.moreText = moreText;
        this.springLayout = springLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
