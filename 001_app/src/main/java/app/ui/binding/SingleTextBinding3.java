/*
 * Base binding for a layout with a single TextView, with an inflate helper.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView labelText;

    public SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }
    @NonNull
    public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment through the default component, then casts the
        // result to this type.
        return (SingleTextBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.layout_shanyan, null, false, DataBindingUtil.getDefaultComponent());
    }
}
