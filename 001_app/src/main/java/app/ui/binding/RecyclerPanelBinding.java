/*
 * Abstract data-binding base exposing a panel's root, frame, image, list and one text view as
 * public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are positional: a subclass passes the root, the frame, two images, the list and
   * three text views in this order, after ViewDataBinding has been given the component, root view
   * and local field count.
   */
  public RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, FrameLayout frame, ImageView image, ImageView imageTwo,
      RecyclerView recyclerView, TextView textTitle, TextView textPrice, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.frame = frame;
    this.image = image;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
