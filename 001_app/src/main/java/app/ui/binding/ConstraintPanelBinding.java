/*
 * Abstract data-binding base that exposes a panel's root, frame, first image and four text views
 * as public final fields. The constructor gives the component, root view and local field count to
 * ViewDataBinding, then assigns the view arguments. Subclasses such as AboutActivityBinding supply
 * those arguments in parameter order after casting the mapped views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  public ConstraintPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, FrameLayout frame, ImageView imageOne, ImageView imageTwo,
      TextView textVersion, TextView textOne, TextView textVi, TextView textTwo, TextView textThree,
      TextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.frame = frame;
    this.imageOne = imageOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }
}
