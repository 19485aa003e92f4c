/*
 * Abstract data-binding base exposing a frame, an icon, and title and subtitle text views as
 * public final fields; the constructor initializes ViewDataBinding first and then assigns each
 * view in argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Views are passed by position, so a subclass must not swap the title and subtitle arguments.
   */
  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView icon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
