/*
 * Holds final references to a form layout: a constraint-layout root, two inputs, two icons, two
 * labels and a frame. The constructor calls the data binding base with the root view first and
 * then stores the views in parameter order, so subclasses decide which inflated view fills each
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;

    /**
     * Arguments must arrive in this order. Swapping two views of the same type, such as the
     * labels, still compiles but binds the wrong view.
     */
    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root,
                          EditText firstInput, EditText secondInput, FrameLayout frame,
                          ImageView firstIcon, ImageView secondIcon, TextView firstLabel, TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.frame = frame;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
