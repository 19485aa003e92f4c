/*
 * Holds a LinearLayout container, an ImageView and a TextView, set once by the constructor;
 * subclasses decide which inflated views are passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Share or app-picker item: icon over a label.
 */
public abstract class IconLabelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    /**
     * ViewDataBinding receives the root and local field count before the three views are stored.
     */
    public IconLabelBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
    }
}
