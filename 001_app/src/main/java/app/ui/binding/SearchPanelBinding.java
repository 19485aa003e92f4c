/*
 * Keeps a root ConstraintLayout, one EditText, a FrameLayout, an ImageView and three TextViews in
 * final fields, all supplied by a subclass constructor.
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

/**
 * SMS-code check form: code input, back icon and three texts.
 */
public abstract class SearchPanelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * The three TextViews share a type, so a subclass that passes them out of order compiles yet
     * puts firstText, secondText and thirdText on the wrong views; the order must match this
     * parameter list.
     */
    public SearchPanelBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, EditText searchInput, FrameLayout frameContainer, ImageView searchIcon, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.frameContainer = frameContainer;
        this.searchIcon = searchIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
