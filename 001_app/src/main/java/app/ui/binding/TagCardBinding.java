/*
 * Keeps final references to a layout's constraint-layout root, cover image, tag view and two text
 * views. The constructor takes seven views and passes the component, root and field count to the
 * data binding base before assigning the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;
import com.melvitix.tool.widget.tag.TagView;

public abstract class TagCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RatioImageView cover;
    @NonNull
    public final TagView tagBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The seven views must arrive in this parameter order; the two TextViews share a type, so
     * swapping them still compiles.
     */
    public TagCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root,
                             CardView card, RatioImageView cover, LinearLayout frame,
                             TagView tagBar, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.cover = cover;
        this.tagBar = tagBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
