/*
 * Stores two icons, a linear layout, two text views and a divider of an inflated layout as
 * non-null fields, each set once by the constructor from what a subclass passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageListBase extends ViewDataBinding {
  @NonNull
  public final ImageView iconFirst;
  @NonNull
  public final ImageView iconSecond;
  @NonNull
  public final LinearLayout layout;
  @NonNull
  public final TextView textFirst;
  @NonNull
  public final TextView textSecond;
  /**
   * Typed as a plain View, so whatever view type the layout uses at that position fits without a
   * cast.
   */
  @NonNull
  public final View divider;

  public ImageListBase(Object component, View view, int localFieldCount, ImageView iconFirst, ImageView iconSecond, LinearLayout layout, TextView textFirst, TextView textSecond, View divider) {
    super(component, view, localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.layout = layout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.divider = divider;
  }
}
