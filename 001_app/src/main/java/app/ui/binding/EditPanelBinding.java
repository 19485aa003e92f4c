/*
 * Abstract data-binding base holding a layout's root, three edit fields, a frame, three images and
 * two labels as public final fields. Each field is assigned from the constructor argument of the
 * same name after ViewDataBinding receives the component, root view and local field count.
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

public abstract class EditPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText editOne;

  @NonNull
  public final EditText editTwo;

  @NonNull
  public final EditText editThree;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Views are matched by position, so swapping two arguments of one type, such as editOne and
   * editTwo, still compiles but binds each field to the other view.
   */
  public EditPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, EditText editOne, EditText editTwo, EditText editThree,
      FrameLayout frame, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      TextView textOne, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.editOne = editOne;
    this.editTwo = editTwo;
    this.editThree = editThree;
    this.frame = frame;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }
}
