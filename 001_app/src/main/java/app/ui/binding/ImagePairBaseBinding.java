/*
 * Abstract holder for a left and a right image view, each set once by the constructor, plus a
 * static inflate factory.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;

    public ImagePairBaseBinding(Object el, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon) {
        super(el, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Inflates dialog_main_ad with no parent and no attachment, using the default binding
     * component. The result is cast to this type, so that layout must produce a subclass of it.
     */
    @NonNull
    public static ImagePairBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_main_ad, null, false, DataBindingUtil.getDefaultComponent());
    }

}
