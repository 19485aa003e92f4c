/*
 * Holds a root ConstraintLayout, an ImageView and a TextView as final fields, filled once by the
 * constructor in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Category tag item: icon and label.
 */
public abstract class IconLabelItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    /**
     * The root view goes to ViewDataBinding, while rootLayout keeps whatever ConstraintLayout the
     * subclass passes.
     */
    public IconLabelItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.label = label;
    }
}
