/*
 * Base binding for a tagged card: a ratio image, a badge LinearLayout, a TagView and two
 * TextViews, each stored once as a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;
import com.melvitix.tool.widget.tag.TagView;

public abstract class TagCardBinding2 extends ViewDataBinding {
    @NonNull
    public final RatioImageView iconImage;
    @NonNull
    public final LinearLayout badgeLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TagView tagBar;
    @NonNull
    public final TextView titleText;

    /**
     * Views arrive in the order image, badge layout, tag bar, subtitle, title. The two TextViews
     * must not be swapped, because the compiler cannot tell them apart.
     */
    public TagCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, RatioImageView iconImage, LinearLayout badgeLayout, TagView tagBar, TextView subtitleText, TextView titleText ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.badgeLayout = badgeLayout;
        this.tagBar = tagBar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
