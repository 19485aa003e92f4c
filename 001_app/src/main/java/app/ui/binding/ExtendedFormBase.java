/*
 * Stores typed, non-null references to a form's views: a constraint root, one edit field, a frame,
 * two icons, three linear layouts and two text views. A subclass locates the views and passes them
 * by position. The constructor assigns each field once and forwards the component, view and local
 * field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ExtendedFormBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText editText;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    /**
     * The three LinearLayouts and the trailing TextViews share types, so a subclass must keep the
     * argument order or the fields swap silently.
     */
    public ExtendedFormBase(Object component, View view, int localFieldCount, ConstraintLayout root, EditText editText, FrameLayout frame, ImageView iconFirst, ImageView iconSecond, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, TextView text, TextView textFirst, TextView textSecond) {
        super(component, view, localFieldCount);
        this.root = root;
        this.editText = editText;
        this.frame = frame;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
