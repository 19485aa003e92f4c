/*
 * Holds the views of a card-style list item: a root ConstraintLayout, a cover image, a tag bar and
 * three text views. The constructor stores the views that a subclass passes into public final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;
import com.melvitix.tool.widget.tag.TagView;

public abstract class ItemCardBinding2 extends ViewDataBinding {
    /**
     * Arguments are matched by position. The three trailing TextViews land in titleText,
     * authorText and descriptionText in that order, so passing them in another order would compile
     * but swap the texts.
     */
    public ItemCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, CardView coverCard, RatioImageView coverImage, TagView tagBar, TextView titleText, TextView authorText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.tagBar = tagBar;
        this.titleText = titleText;
        this.authorText = authorText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RatioImageView coverImage;

    @NonNull
    public final TagView tagBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView descriptionText;

}
