/*
 * Holds the five typed views of the comic list screen. The constructor hands the component, root
 * and observed-field count to ViewDataBinding and stores each view that a subclass has cast from
 * its mapped slots.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;

public abstract class ActivityComicListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SpaceRecyclerView recyclerView;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView titleView;

    public ActivityComicListBinding(Object bindingComponent, View root, int localFieldCount,
        FrameLayout frameLayout, ImageView imageView, SpaceRecyclerView recyclerView,
        SpringLayout springLayout, TextView titleView) {
        // The fields are final, so this is the only place they get set; the @NonNull marks are not
        // checked, so a null argument is stored as is.
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
        this.titleView = titleView;
    }
}
