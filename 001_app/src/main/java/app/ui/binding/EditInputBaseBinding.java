/*
 * Keeps final references to an input field, a frame, an icon and a label; a subclass passes the
 * views in, and the root view lives in the data binding base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditInputBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText input;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    /**
     * Views are assigned in parameter order after the base constructor runs.
     */
    public EditInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText input,
                                   FrameLayout container, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }
}
