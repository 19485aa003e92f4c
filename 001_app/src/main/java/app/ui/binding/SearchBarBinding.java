/*
 * Holds a search bar's views: a ConstraintLayout, an EditText input, a frame, an icon, a clear
 * button image and a text view named cancelText. They are passed in by a subclass that has mapped
 * the inflated tree.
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

public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView cancelText;

  /**
   * The root field is whatever view the subclass passes. It is separate from the binding's own
   * getRoot(), although a subclass may pass the same view for both.
   */
  public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, EditText input, FrameLayout frame, ImageView icon,
      ImageView clearButton, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.input = input;
    this.frame = frame;
    this.icon = icon;
    this.clearButton = clearButton;
    this.cancelText = cancelText;
  }
}
