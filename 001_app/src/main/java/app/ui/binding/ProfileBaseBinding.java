/*
 * Base binding for a profile layout. It holds typed references to the layout's containers, frame,
 * icon, action row and text views as final fields. Subclasses collect the views and pass them to
 * the constructor, which assigns each one once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout sideLayout;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView subtitleText;

    /**
     * Takes fifteen views in a fixed order: five ConstraintLayouts, the FrameLayout, four
     * ImageViews, the LinearLayout and four TextViews. Callers must keep this order exactly,
     * because arguments of the same type can be swapped without a compile error.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ConstraintLayout sideLayout, ConstraintLayout overlayLayout, FrameLayout rootFrame, ImageView iconImage, ImageView imageView4, ImageView imageView5, ImageView iconImage2, LinearLayout actionsLayout, TextView captionText, TextView subtitleText, TextView titleText, TextView footerText ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.sideLayout = sideLayout;
        this.captionText = captionText;
        this.rootFrame = rootFrame;
        this.footerText = footerText;
        this.overlayLayout = overlayLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.actionsLayout = actionsLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
    }
}
