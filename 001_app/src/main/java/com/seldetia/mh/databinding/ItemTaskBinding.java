/*
 * Declares the data-binding holder for a task row. It keeps six non-null view references: a
 * completed-state view, a divider, an icon, and the action, description and title texts. Each is
 * handed in once through the constructor and never reassigned.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Task row: icon, title, description, action and completed mark.
 */
public abstract class ItemTaskBinding extends ViewDataBinding {
    @NonNull
    public final View completedView;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass passes views that are already found. The view arguments are matched by position,
     * so their order must follow the field order given here.
     */
    public ItemTaskBinding(Object bindingComponent, View root, int localFieldCount, View completedView, View divider, ImageView ivIcon, TextView tvAction, TextView tvDesc, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.completedView = completedView;
        this.divider = divider;
        this.ivIcon = ivIcon;
        this.tvAction = tvAction;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
