/*
 * Holds a round avatar image and four text views (title, subtitle, detail and extra) for a layout
 * whose concrete subclass supplies the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RoundImageView;

public abstract class RoundAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView extraView;

  /**
   * The avatar argument must already be a RoundImageView. Each field takes the argument in the
   * matching position.
   */
  public RoundAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, RoundImageView avatar, TextView titleView, TextView subtitleView,
      TextView detailView, TextView extraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.extraView = extraView;
  }
}
