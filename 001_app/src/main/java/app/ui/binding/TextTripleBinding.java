/*
 * Exposes three labels of a card-like layout as final fields and provides a static inflate that
 * builds a detached binding from R.layout.dialog_sign_in.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textTitle;

    /**
     * The second, third and fourth TextView arguments become textSubtitle, textDate and textTitle
     * in that order.
     */
    public TextTripleBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view2) {
        super(obj, view, i);
        this.textSubtitle = textView2;
        this.textDate = textView3;
        this.textTitle = textView4;
    }

    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and false keep the new root unattached; the cast fails if the layout's
        // binding is not this type.
        return (TextTripleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_sign_in, null, false, DataBindingUtil.getDefaultComponent());
    }
}
