/*
 * Holds the message TextView and two button TextViews of the dialog_tips layout in final fields
 * set by the constructor, and offers a static inflate that builds the binding from that layout.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Confirm dialog: a message and two buttons.
 */
public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView negativeButton;
    @NonNull
    public final TextView positiveButton;

    /**
     * ViewDataBinding receives the root and local field count first, then each TextView is stored
     * exactly as passed, so the subclass decides which view ends up in which field.
     */
    public ConfirmDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView messageText, TextView negativeButton, TextView positiveButton) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    /**
     * Inflates dialog_tips with no parent and attachToParent false, so the caller must place the
     * returned root view itself.
     */
    @NonNull
    public static ConfirmDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tips, null, false, DataBindingUtil.getDefaultComponent());
    }
}
