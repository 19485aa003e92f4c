/*
 * Holds the views of one card: a root ConstraintLayout, an ImageView, a RatioImageView cover and
 * two TextViews, set once in the constructor for a subclass to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;

/**
 * Ranked comic card: cover, rank badge, title and category.
 */
public abstract class CoverCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView rankImage;
    @NonNull
    public final RatioImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView categoryText;

    /**
     * Layout, image and text views are stored in the final fields by parameter position; titleText
     * and categoryText share a type, so a subclass that swaps them still compiles but binds each
     * to the other's view.
     */
    public CoverCardBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, CardView coverCard, ImageView rankImage, RatioImageView coverImage, TextView titleText, TextView categoryText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rankImage = rankImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.categoryText = categoryText;
    }
}
