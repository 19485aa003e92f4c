/*
 * Holds final references to a layout with nine constraint-layout rows, an icon, an action bar, a
 * round avatar image, a refresh layout and five text views. The constructor takes thirty views in
 * a fixed order. It passes the component, root view and local field count to the data binding base
 * before assigning the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvitix.tool.widget.RoundImageView;

public abstract class ProfileBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rowOne;
    @NonNull
    public final ConstraintLayout rowTwo;
    @NonNull
    public final ConstraintLayout rowThree;
    @NonNull
    public final ConstraintLayout rowFour;
    @NonNull
    public final ConstraintLayout rowFive;
    @NonNull
    public final ConstraintLayout rowSix;
    @NonNull
    public final ConstraintLayout rowSeven;
    @NonNull
    public final ConstraintLayout rowEight;
    @NonNull
    public final ConstraintLayout rowNine;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView bioText;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final TextView likesText;

    /**
     * A subclass must pass the thirty views in this exact order. Several share a type, such as the
     * nine rows and the ten image views, so a slip still compiles but binds the wrong view.
     */
    public ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout rowOne, ConstraintLayout rowTwo, ConstraintLayout rowThree,
                              ConstraintLayout rowFour, ConstraintLayout rowFive, ConstraintLayout rowSix,
                              ConstraintLayout rowSeven, ConstraintLayout rowEight, ConstraintLayout rowNine,
                              FrameLayout frameLayout, ImageView iconOne, ImageView iconTwo,
                              ImageView iconThree, ImageView iconFour, ImageView iconFive,
                              ImageView iconSix, ImageView iconSeven, ImageView iconEight,
                              ImageView iconNine, ImageView icon, LinearLayout actionBar, RoundImageView avatar,
                              SmartRefreshLayout refreshLayout, TextView labelOne, TextView labelTwo,
                              TextView nameText, TextView bioText, TextView followText, TextView fansText, TextView likesText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Rows are assigned in parameter order, so rowOne is the first ConstraintLayout argument
        // and rowNine the ninth.
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        // icon is the tenth ImageView parameter, after iconOne to iconNine, not the first.
        this.icon = icon;
        this.actionBar = actionBar;
        this.avatar = avatar;
        // refreshLayout is the SmartRefreshLayout argument, the pull-to-refresh container from
        // that library.
        this.refreshLayout = refreshLayout;
        // The five text fields take the last five arguments in order, after labelOne and labelTwo.
        this.nameText = nameText;
        this.bioText = bioText;
        this.followText = followText;
        this.fansText = fansText;
        this.likesText = likesText;
    }
}
