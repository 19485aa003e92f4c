/*
 * Holds a root ConstraintLayout, a RatioImageView cover, a TagView and two TextViews as final
 * fields, given once by a subclass constructor.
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

/**
 * Comic card with cover, tags, title and subtitle.
 */
public abstract class TaggedCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RatioImageView coverImage;
    @NonNull
    public final TagView tagBar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Fields are filled by parameter position; subtitleText and titleText share a type, so passing
     * them swapped still compiles but binds each to the other's view.
     */
    public TaggedCardBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, CardView coverCard, RatioImageView coverImage, LinearLayout infoLayout, TagView tagBar, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.tagBar = tagBar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
