/*
 * Holds typed references to the views of a text-input dialog layout: two EditTexts, a clear-button
 * frame with its icon, and a hint TextView. A subclass supplies the views, and the constructor
 * stores each one in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBinding extends ViewDataBinding {
    /**
     * Views are matched by position. Swapping the two EditText arguments would compile but would
     * bind inputEdit and searchEdit to each other's views.
     */
    public DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputEdit, EditText searchEdit, FrameLayout clearFrame, ImageView clearIcon, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.searchEdit = searchEdit;
        this.clearFrame = clearFrame;
        this.clearIcon = clearIcon;
        this.hintText = hintText;
    }

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final FrameLayout clearFrame;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView hintText;

}
