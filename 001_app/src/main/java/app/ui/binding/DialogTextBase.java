/*
 * Exposes three text views of an inflated layout as non-null fields, and inflates that layout
 * detached from any parent, casting the data binding result to this type.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTextBase extends ViewDataBinding {
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;

    public DialogTextBase(Object component, View view, int localFieldCount, TextView textFirst, TextView textSecond, TextView textThird) {
        super(component, view, localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @NonNull
    public static DialogTextBase create(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the caller is the one that adds the root
        // view to a hierarchy.
        return (DialogTextBase) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_sex, null, false, DataBindingUtil.getDefaultComponent());
    }
}
