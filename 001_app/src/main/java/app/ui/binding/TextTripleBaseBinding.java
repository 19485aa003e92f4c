/*
 * Abstract holder for three text views (title, subtitle and action), each set once by the
 * constructor, plus a static inflate factory.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView actionView;

    public TextTripleBaseBinding(Object el, View root, int localFieldCount, TextView titleView, TextView subtitleView, TextView actionView) {
        super(el, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    /**
     * Inflates the dialog_mark layout without a parent and without attaching, using the default
     * binding component. The returned binding is cast to this type, so that layout must be bound
     * by a subclass of it.
     */
    @NonNull
    public static TextTripleBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_mark, null, false, DataBindingUtil.getDefaultComponent());
    }

}
