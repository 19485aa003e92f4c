/*
 * Abstract data-binding base exposing a profile header's container, overlay frame, two images, a
 * round avatar, a list and four labels as public final fields. Its constructor hands the
 * component, root view and local field count to ViewDataBinding, then stores every view argument.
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

import com.melvitix.tool.widget.RoundImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RoundImageView roundAvatar;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * Arguments are matched by position. VipActivityBinding, for instance, fills them from mapped
   * slots in the order 1, 8, 9, 4, 2, 7, 3, 10, 6, 5, so reordering these parameters requires
   * reordering those casts.
   */
  public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FrameLayout overlayFrame, ImageView avatarImage,
      ImageView badgeImage, RoundImageView roundAvatar, RecyclerView recyclerList,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.overlayFrame = overlayFrame;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.roundAvatar = roundAvatar;
    this.recyclerList = recyclerList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }
}
