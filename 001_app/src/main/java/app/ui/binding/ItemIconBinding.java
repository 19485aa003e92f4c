/*
 * Holds a LinearLayout container and an ImageView that a subclass supplies. The iconImage argument
 * is stored in the field named image.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconBinding extends ViewDataBinding {
    public ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = iconImage;
    }

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView image;
}
