package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Task row: icon, action, description and title.
 */
public abstract class StatItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;

    /**
     * The three TextViews can be swapped without a compile error. Subclasses must pass action,
     * description and title in this order.
     */
    public StatItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView actionText, TextView descText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.descText = descText;
        this.titleText = titleText;
    }
}
