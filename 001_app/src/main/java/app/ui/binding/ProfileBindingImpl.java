/*
 * Maps the inflated profile layout onto ProfileBinding. Views with known ids are collected into an
 * eleven-slot array, with the FrameLayout root in slot 0, and each slot is cast into a constructor
 * argument. No variables are declared, so rebinding only sets and clears the dirty flag.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ProfileBindingImpl extends ProfileBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // view id -> index in the bindings array
  static {
    // Ten ids fill slots 1 to 10, and with the root that gives the 11 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_2, 1);
    sViewsWithIds.put(R.id.text_vi, 2);
    sViewsWithIds.put(R.id.text_view4, 3);
    sViewsWithIds.put(R.id.info_text, 4);
    sViewsWithIds.put(R.id.layout_3, 5);
    sViewsWithIds.put(R.id.tv_subtitle, 6);
    sViewsWithIds.put(R.id.icon, 7);
    sViewsWithIds.put(R.id.recycler, 8);
    sViewsWithIds.put(R.id.avatar, 9);
    sViewsWithIds.put(R.id.badge, 10);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 1.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final FrameLayout rootLayout;

  public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered by position. Slot 9 (R.id.avatar) becomes avatar, slot 7 (R.id.icon)
    // becomes icon and slot 10 (R.id.badge) becomes ivBadge. Among the text views, slot 3 goes to
    // tvMenuName, slot 2 to tvName, slot 6 to tvSubtitle and slot 4 to tvValue.
    super(bindingComponent, root, 0, (ImageView) bindings[9],
        (ImageView) bindings[7], (ImageView) bindings[10],
        (LinearLayout) bindings[1], (LinearLayout) bindings[5],
        (RecyclerView) bindings[8], (TextView) bindings[3]
        , (TextView) bindings[2], (TextView) bindings[6],
        (TextView) bindings[4]);
    // The root is cast to FrameLayout, so the layout's top-level view must be a FrameLayout or
    // construction fails with ClassCastException.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules executeBindings, which resets it to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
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
      // Returns true for any id, so callers see every variable as accepted.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to evaluate, so the only effect is marking the binding clean.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
