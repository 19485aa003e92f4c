/*
 * Keeps a ratio-sized cover image, its LinearLayout container and two labels as final public
 * fields, filled once by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;

public abstract class RatioImageBinding2 extends ViewDataBinding {
    @NonNull
    public final RatioImageView coverImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Both TextViews share a type, so the caller's order alone decides which becomes titleText
     * (first) and which subtitleText (second).
     */
    public RatioImageBinding2(Object obj, View view, int i, RatioImageView ratioImageView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.coverImage = ratioImageView;
        this.container = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
