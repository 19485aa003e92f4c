/*
 * Maps the title layout onto TitleBinding by filling a three-slot array from the inflated tree,
 * with the FrameLayout root in slot 0 kept as frame. No variables are declared, so rebinding only
 * sets and clears the dirty flag.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleBindingImpl extends TitleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // view id -> index in the bindings array
  static {
    // Two ids in slots 1 and 2, plus the root in slot 0, give the three slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view2, 1);
    sViewsWithIds.put(R.id.title_one, 2);
  }

  /**
   * All bits are set until invalidateAll in the constructor sets the value to 1.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final FrameLayout frame;

  public TitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 (R.id.title_one) becomes title. Slot 1 (R.id.view2) is passed as a plain View, so any
    // view type is accepted there.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.view.View) bindings[1]
        );
    this.frame = (android.widget.FrameLayout) bindings[0];
    // Clears the root's mapping tag, and then setRootTag ties the root view to this binding.
    this.frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules executeBindings, which will reset the flag to 0.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
