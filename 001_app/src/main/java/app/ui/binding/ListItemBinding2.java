/*
 * Holds the image, inner linear layout, RecyclerView and title text of a list item layout, so code
 * that fills the item reads these final fields instead of searching by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Views are stored exactly as passed, so which view ends up in which field depends only on the
   * argument order in the subclass call.
   */
  public ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout layout, RecyclerView recycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layout = layout;
    this.recycler = recycler;
    this.title = title;
  }
}
