/*
 * Fills RatioItemBase's fields from a layout whose root is the LinearLayout stored as layout, with
 * no variables or observed fields. mapBindings returns a four-slot array with the root in slot 0.
 * The private constructor passes the slots on, then untags the root, ties the binding to the view
 * and marks it dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;
import com.seldetia.mh.R;

public class RatioItemBinding extends RatioItemBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEW_INDICES;
  public long dirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEW_INDICES = new SparseIntArray();
    VIEW_INDICES.put(R.id.image_view, 1);
    VIEW_INDICES.put(R.id.empty_text, 2);
    VIEW_INDICES.put(R.id.text_first_5, 3);
  }

  public RatioItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    // Size 4 is the root slot plus the highest index, 3.
    this(component, view, mapBindings(component, view, 4, INCLUDES, VIEW_INDICES));
  }

  private RatioItemBinding(DataBindingComponent component, View view, Object[] bindings) {
    // image is slot 1, textFirst slot 3 (text_first_5) and textSecond slot 2 (empty_text).
    super(component, view, 0, (RatioImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
    this.layout.setTag(null);
    setRootTag(view);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Every variable id is accepted and the value is ignored.
    return true;
  }
}
