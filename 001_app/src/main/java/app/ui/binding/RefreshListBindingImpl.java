/*
 * Maps the refreshable list layout onto RefreshListBinding3 by walking the inflated tree into a
 * six-slot array and casting each slot into a constructor argument. It keeps the root LinearLayout
 * as its own field. With no variables declared, rebinding only sets and clears the dirty flag.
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

public class RefreshListBindingImpl extends RefreshListBinding3 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // view id -> index in the bindings array
  static {
    // Five ids in slots 1 to 5, plus the root LinearLayout in slot 0, give the size 6 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_container, 1);
    sViewsWithIds.put(R.id.image_one, 2);
    sViewsWithIds.put(R.id.empty_text, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.recycler, 5);
  }

  /**
   * All bits are set until invalidateAll in the constructor sets the value to 1.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final LinearLayout layout;

  public RefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order. R.id.refresh_layout sits in slot 4 and R.id.recycler
    // in slot 5, yet the recycler is passed before the refresh layout. R.id.empty_text in slot 3
    // is passed last, as emptyText.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[2],
        (com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView) bindings[5], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[3]);
    this.layout = (android.widget.LinearLayout) bindings[0];
    // Clears the mapping tag on the root before setRootTag links the root view to this binding.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Defers executeBindings, so hasPendingBindings returns true until that run.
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
