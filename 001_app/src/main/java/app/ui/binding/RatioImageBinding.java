/*
 * Abstract data-binding base exposing a ratio image, a LinearLayout container, and title and
 * subtitle text views as public final fields, assigned after ViewDataBinding is set up;
 * HomeRecommendChild2ItemBinding passes its root as the container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;

public abstract class RatioImageBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView ratioImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Arguments are positional, and the two TextView parameters are easy to swap.
   */
  public RatioImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView ratioImage, LinearLayout container, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratioImage = ratioImage;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
