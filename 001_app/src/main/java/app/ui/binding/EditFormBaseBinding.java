/*
 * Keeps the views of a two-input form in final fields: a root ConstraintLayout, two EditTexts, a
 * FrameLayout, two ImageViews and three TextViews, all passed in by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Reset-password form: two inputs, icons and texts.
 */
public abstract class EditFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The nine view arguments are stored one-to-one by position; because several share the
     * TextView or EditText type, the compiler cannot catch a subclass that swaps, say,
     * subtitleText and titleText, so callers must follow this parameter order exactly.
     */
    public EditFormBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, EditText firstEditText, EditText secondEditText, FrameLayout container, ImageView leftIcon, ImageView rightIcon, TextView actionText, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
