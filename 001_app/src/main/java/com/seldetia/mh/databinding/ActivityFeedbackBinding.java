/*
 * Holds the feedback screen's two text inputs, a frame, an image and a title. The constructor
 * forwards the component, root and observed-field count to ViewDataBinding and stores each view
 * once.
 */
package com.seldetia.mh.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final EditText contactInput;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    public ActivityFeedbackBinding(Object bindingComponent, View root, int localFieldCount,
        EditText contentInput, EditText contactInput, FrameLayout frameLayout,
        ImageView imageView, TextView titleView) {
        // The final fields take the views exactly as given, null included; callers must pass them
        // in this parameter order.
        super(bindingComponent, root, localFieldCount);
        this.contentInput = contentInput;
        this.contactInput = contactInput;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
