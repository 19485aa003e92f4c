/*
 * Maps a list item layout onto ListItemBinding2. The constructor walks the inflated tree once,
 * fills a five-slot array from the id table and casts the slots into the inherited fields. No
 * variables or observed fields are declared, so rebinding only clears a dirty flag.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemBindingImpl extends ListItemBinding2 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // view id -> index in the bindings array
  static {
    // The root LinearLayout takes slot 0, so the four ids occupy slots 1 to 4 and mapBindings is
    // asked for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.text_view, 2);
    sViewsWithIds.put(R.id.layout_2, 3);
    sViewsWithIds.put(R.id.recycler, 4);
  }

  /**
   * All bits stay set until the constructor's invalidateAll sets the value to 1. executeBindings
   * later drops it to 0.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not passed in order: R.id.text_view fills slot 2 but becomes the last argument,
    // title, while R.id.layout_2 in slot 3 becomes layout.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[3],
        (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[2]);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's mapping tag, and then setRootTag ties the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Defers executeBindings, so pending state is reported until the scheduled run clears the
    // flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any id and stores nothing.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
