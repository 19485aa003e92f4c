/*
 * Keeps one final reference to a text view, which a subclass passes after the data binding base is
 * set up with the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView label;

    public SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
