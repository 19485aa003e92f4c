/*
 * Holds references to a profile-style layout: avatar, icon and badge images, a linear layout, a
 * RecyclerView and four text views. The static inflate method builds the layout through the data
 * binding library, which creates the concrete subclass and passes the views up through the
 * constructor.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Fields are assigned strictly by parameter position, so the subclass's argument order decides
   * which view each field holds.
   */
  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, ImageView icon, ImageView ivBadge, LinearLayout container,
        LinearLayout layout, RecyclerView recycler, TextView tvMenuName, TextView tvName,
        TextView tvSubtitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.icon = icon;
    this.ivBadge = ivBadge;
    this.layout = layout;
    this.recycler = recycler;
    this.tvMenuName = tvMenuName;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
  }

  /**
   * Inflates R.layout.view_catalog with no parent and without attaching, using the default binding
   * component. The caller must add the returned binding's root to a view hierarchy itself.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_catalog, null, false, DataBindingUtil.getDefaultComponent());
  }
}
