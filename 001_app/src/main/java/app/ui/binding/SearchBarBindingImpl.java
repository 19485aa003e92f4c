/*
 * Binds a search bar layout by mapping its inflated tree into a nine-slot array and handing nine
 * views, the root included, to the BaseSearchBinding constructor. rootLayout is not declared here
 * and is read after that call, so it comes from the superclass. No variables are declared, so
 * rebinding only sets and clears the dirty flag.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchBarBindingImpl extends BaseSearchBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // view id -> index in the bindings array
  static {
    // Eight ids fill slots 1 to 8 and the ConstraintLayout root takes slot 0, hence the size 9 in
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_container, 1);
    sViewsWithIds.put(R.id.image_one, 2);
    sViewsWithIds.put(R.id.action_text_2, 3);
    sViewsWithIds.put(R.id.edit_three, 4);
    sViewsWithIds.put(R.id.text_two_2, 5);
    sViewsWithIds.put(R.id.edit_second, 6);
    sViewsWithIds.put(R.id.icon_third, 7);
    sViewsWithIds.put(R.id.text_one_2, 8);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 1.
   */
  public long dirtyFlags = -1L;

  public SearchBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SearchBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, is passed first. The two EditTexts follow, with slot 6 (R.id.edit_second)
    // before slot 4 (R.id.edit_three). The three text views go in the order slot 8, slot 3, slot
    // 5.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[6], (android.widget.EditText) bindings[4],
        (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5]);
    // Uses rootLayout as left by the superclass constructor, which is why the tag clearing and
    // setRootTag come after super().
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
