/*
 * Base binding for a two-button dialog layout. It exposes the buttons as final fields that the
 * constructor sets once.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;

    public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button positiveButton, Button negativeButton,@SuppressWarnings("unused") LinearLayout buttonBar ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout with no parent and no attachment, using the default binding
        // component. The result is cast to this type, so the layout must be bound by a subclass of
        // it.
        return (DialogButtonsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_safe_cancel, null, false, DataBindingUtil.getDefaultComponent());
    }
}
