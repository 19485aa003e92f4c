/*
 * Stores a RatioImageView, a linear layout and two text views of an inflated layout as non-null
 * fields, assigned once from a subclass's arguments, and passes the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;

public abstract class RatioItemBase extends ViewDataBinding {
  @NonNull
  public final RatioImageView image;
  @NonNull
  public final LinearLayout layout;
  @NonNull
  public final TextView textFirst;
  @NonNull
  public final TextView textSecond;

  /**
   * textFirst and textSecond share a type, so swapped arguments compile and run without any error.
   */
  public RatioItemBase(Object component, View view, int localFieldCount, RatioImageView image, LinearLayout layout, TextView textFirst, TextView textSecond) {
    super(component, view, localFieldCount);
    this.image = image;
    this.layout = layout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
