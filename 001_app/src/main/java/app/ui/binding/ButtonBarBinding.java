/*
 * Exposes the two buttons and the message text of the dialog_launcher_clause layout, and inflates
 * that layout into a binding.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Agreement dialog: title, message and two buttons; the layout and title arguments are not kept.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final TextView messageText;

    /**
     * Views arrive in parameter order, and only position separates the two Buttons and the two
     * TextViews.
     */
    public ButtonBarBinding(Object bindingComponent, View root, int localFieldCount, Button negativeButton, Button positiveButton, LinearLayout buttonLayout, TextView messageText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.messageText = messageText;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the root comes back unattached for the caller
        // to place. The binding uses the default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_launcher_clause, null, false, DataBindingUtil.getDefaultComponent());
    }
}
