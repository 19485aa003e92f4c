/*
 * Stores typed, non-null references to a form's views: a constraint root, two edit fields, a
 * frame, three icons and three text views. Subclasses locate the views and pass them in. This
 * class only keeps them and forwards the component, view and local field count to ViewDataBinding.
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

public abstract class EditFormBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText editFirst;
    @NonNull
    public final EditText editSecond;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;

    /**
     * Views of the same type sit in adjacent parameters, so a subclass passing the two EditTexts
     * or three TextViews in the wrong order would swap fields with no cast error.
     */
    public EditFormBase(Object component, View view, int localFieldCount, ConstraintLayout root, EditText editFirst, EditText editSecond, FrameLayout frame, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, TextView textFirst, TextView textSecond, TextView textThird) {
        super(component, view, localFieldCount);
        this.root = root;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.frame = frame;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
