/*
 * Holds final references to two constraint-layout cells, three images and three titles, and offers
 * a static inflate that creates the binding from a layout resource. The constructor takes ten
 * views in a fixed order, with iconOne between imageOne and imageTwo and iconTwo after imageThree,
 * so callers must match that order.
 */
package app.ui.binding;

import com.seldetia.mh.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailGridBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout topCell;
    @NonNull
    public final ConstraintLayout bottomCell;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final TextView titleOne;
    @NonNull
    public final TextView titleTwo;
    @NonNull
    public final TextView titleThree;

    public ThumbnailGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout topCell,
                                   ConstraintLayout bottomCell, ImageView imageOne, ImageView iconOne, ImageView imageTwo,
                                   ImageView imageThree, ImageView iconTwo, TextView titleOne, TextView titleTwo, TextView titleThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topCell = topCell;
        this.bottomCell = bottomCell;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
    }

    @NonNull
    public static ThumbnailGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and with attachToRoot false, using the default binding
        // component, so the caller must add the returned binding's root view to a container to
        // show it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pay,
                null, false, DataBindingUtil.getDefaultComponent());
    }
}
