/*
 * Abstract holder for a layout with a text input, a frame container, an icon and a title text,
 * each kept in a final public field. SearchBarBaseBinding has the same fields, but the two types
 * are unrelated, so one cannot stand in for the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public EditTextBaseBinding(Object el, View root, int localFieldCount, EditText searchInput, FrameLayout frameContainer, ImageView iconView, TextView titleView) {
        super(el, root, localFieldCount);
        this.searchInput = searchInput;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.titleView = titleView;
    }

}
