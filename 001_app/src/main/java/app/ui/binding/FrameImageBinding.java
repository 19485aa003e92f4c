/*
 * Holds the container frame and the image view of a layout, as passed in by a subclass that maps
 * the inflated view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  /**
   * Fields are assigned by position, so the subclass must pass the container before the image.
   */
  public FrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout frame, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
  }
}
