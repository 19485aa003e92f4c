/*
 * Holds an icon, a label and their LinearLayout container, and offers a static inflate that builds
 * a detached instance of this binding type.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;

    public ImageTextBinding2(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.container = linearLayout;
        this.nameText = textView;
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates R.layout.toast_notification with no parent and without attaching, using the
        // default binding component; the cast throws ClassCastException if that layout's binding
        // is not this type.
        return (ImageTextBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.toast_notification, null, false, DataBindingUtil.getDefaultComponent());
    }
}
