/*
 * Exposes the title and description TextViews of an inflated layout. It also offers a static
 * inflate that builds the binding without attaching it to a parent.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCountBinding extends ViewDataBinding {
    public ItemCountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView titleText, TextView descriptionText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public static ItemCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates R.layout.dialog_teenager with a null parent and attachToParent set to false,
        // using the default DataBindingComponent. The cast succeeds only if the binding for that
        // layout is an ItemCountBinding.
        return (ItemCountBinding) inflateInternal(inflater, R.layout.dialog_teenager, null, false, DataBindingUtil.getDefaultComponent());
    }
}
