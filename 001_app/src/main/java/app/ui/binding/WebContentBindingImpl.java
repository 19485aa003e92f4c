/*
 * Maps the web content layout onto WebContentBinding. The root LinearLayout from slot 0 is passed
 * as the inherited layout field, so no separate root field is kept. The four mapped ids and the
 * root fill a five-slot array, and with no variables declared, rebinding only sets and clears the
 * dirty flag.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebContentBindingImpl extends WebContentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // view id -> index in the bindings array
  static {
    // Ids fill slots 1 to 4 and slot 0 is the root, giving the 5 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_container, 1);
    sViewsWithIds.put(R.id.image_one, 2);
    sViewsWithIds.put(R.id.empty_text, 3);
    sViewsWithIds.put(R.id.web_view, 4);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 1.
   */
  public long dirtyFlags = -1L;

  public WebContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WebContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // R.id.empty_text in slot 3 is cast to TextView and becomes title, and the root in slot 0
    // becomes layout.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1],
        (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[3],
        (android.webkit.WebView) bindings[4]);
    // layout already points at the root, so this clears the root's mapping tag before setRootTag
    // links the root to this binding.
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Defers executeBindings, so hasPendingBindings stays true until that run.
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
      // There are no expressions to evaluate, so this only marks the binding clean.
      dirtyFlags = 0L;
    }
  }
}
