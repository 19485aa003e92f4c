/*
 * Exposes the two buttons of an inflated layout as typed, non-null fields, and inflates that
 * layout through data binding, casting the result to this type so callers can reach the buttons
 * directly.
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

public abstract class ButtonBarBase extends ViewDataBinding {
    @NonNull
    public final Button buttonFirst;
    @NonNull
    public final Button buttonSecond;

    public ButtonBarBase(Object component, View view, int localFieldCount, Button buttonFirst, Button buttonSecond, LinearLayout layout, TextView text) {
        super(component, view, localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
    }

    @NonNull
    public static ButtonBarBase create(@NonNull LayoutInflater inflater) {
        // The null parent and false attach flag return the view detached, so the caller must add
        // the binding's root to a hierarchy itself.
        return (ButtonBarBase) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_launcher_clause_again, null, false, DataBindingUtil.getDefaultComponent());
    }
}
