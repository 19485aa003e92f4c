/*
 * Abstract holder for a row with an icon, a LinearLayout and a title. The constructor stores each
 * in a final field for subclasses that have already located the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView titleView;

    public IconTextBaseBinding(Object el, View root, int localFieldCount, ImageView iconView, LinearLayout infoLayout, TextView titleView) {
        super(el, root, localFieldCount);
        this.iconView = iconView;
        this.infoLayout = infoLayout;
        this.titleView = titleView;
    }

}
