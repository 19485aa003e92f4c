/*
 * Abstract holder for a search bar with a text input, a frame container, an icon and a title, each
 * stored in a final public field by the constructor. Its shape matches EditTextBaseBinding, but
 * the classes share no type, so neither can stand in for the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public SearchBarBaseBinding(Object el, View root, int localFieldCount, EditText searchInput, FrameLayout frameContainer, ImageView iconView, TextView titleView) {
        super(el, root, localFieldCount);
        this.searchInput = searchInput;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.titleView = titleView;
    }

}
