/*
 * Stores typed, non-null references to a form's views: a constraint root, two edit fields, a
 * frame, a plain icon, a RoundImageView and three text views. A subclass finds the views and
 * passes them in by position. The constructor keeps them and forwards the component, view and
 * local field count to ViewDataBinding.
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

import com.melvitix.tool.widget.RoundImageView;

public abstract class EditRoundFormBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText editFirst;
    @NonNull
    public final EditText editSecond;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RoundImageView roundIcon;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;

    /**
     * Position is the only link between argument and field, so the two adjacent ImageView
     * parameters and the three TextViews must be passed in order.
     */
    public EditRoundFormBase(Object component, View view, int localFieldCount, ConstraintLayout root, EditText editFirst, EditText editSecond, FrameLayout frame, ImageView icon, ImageView image, RoundImageView roundIcon, TextView textFirst, TextView textSecond, TextView textThird) {
        super(component, view, localFieldCount);
        this.root = root;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.frame = frame;
        this.icon = icon;
        this.roundIcon = roundIcon;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
