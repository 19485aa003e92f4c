/*
 * Keeps final references to a constraint-layout root and its two text views, set once by a
 * subclass constructor after the data binding base is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The constraint layout is kept in its own field, in addition to the _root view handed to the
     * base class.
     */
    public ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root,
                                    TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
