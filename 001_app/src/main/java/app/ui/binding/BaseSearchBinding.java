/*
 * Holds references to the views of a search-style layout: two text inputs, clear and back icons,
 * three labels, a submit container and the root. A subclass resolves the views and passes them up
 * once, after which the public final fields never change.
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

public abstract class BaseSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EditText keywordInput;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout submitFrame;

    /**
     * Parameters are positional, and the two EditTexts and three TextViews share types, so a
     * caller that swaps two of them still compiles but fills the wrong fields.
     */
    public BaseSearchBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, EditText editText, EditText editText2, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.keywordInput = editText;
        this.phoneInput = editText2;
        this.submitFrame = frameLayout;
        this.clearImage = imageView;
        this.backImage = imageView2;
        this.hintText = textView;
        this.actionText = textView2;
        this.errorText = textView3;
    }
}
