/*
 * Binds the card list layout by walking its inflated view tree once, filing each view with a known
 * id into a slot of an array, and casting those slots into the fields of CardListBinding. The
 * layout declares no variables or observed fields, so the dirty flag only records whether a rebind
 * was requested. The constructor requests one, and executeBindings clears it without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetia.mh.R;

public class CardListBindingImpl extends CardListBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // view id -> index in the bindings array
  static {
    // Slot 0 is reserved for the tagged root view, so ids start at slot 1. The twelve entries plus
    // the root give the array size of 13 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_container, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(2131231434, 3);
    sViewsWithIds.put(2131231449, 4);
    sViewsWithIds.put(2131231017, 5);
    sViewsWithIds.put(R.id.primary_text, 6);
    sViewsWithIds.put(2131231435, 7);
    sViewsWithIds.put(2131231433, 8);
    sViewsWithIds.put(2131230871, 9);
    sViewsWithIds.put(2131231072, 10);
    sViewsWithIds.put(2131230872, 11);
    sViewsWithIds.put(2131231073, 12);
  }

  /**
   * Starts with all bits set, so a fresh binding reports pending work even before the
   * constructor's invalidateAll narrows the value to 1.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public CardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private CardListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type of the matching parameter. For example, R.id.frame_container
    // maps to slot 1, which becomes frame, and R.id.refresh_layout maps to slot 2, which becomes
    // refreshLayout. A view of another type under that id throws ClassCastException here.
    super(bindingComponent, root, 0, (CardView) bindings[9],
        (CardView)bindings[11], (FrameLayout) bindings[1], (LinearLayout) bindings[5],
        (RecyclerView) bindings[10], (RecyclerView) bindings[12], (SmartRefreshLayout) bindings[2],
        (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[3],
        (TextView) bindings[7], (TextView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the root tag removes the marker used while mapping. setRootTag then links the root
    // view back to this binding so it can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules executeBindings instead of running it now, so hasPendingBindings stays true until
    // that run.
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
      // Reports every variable id as handled, without storing the value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable field can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so the only effect is marking the binding clean.
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
