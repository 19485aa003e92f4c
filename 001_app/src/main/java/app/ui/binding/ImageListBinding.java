/*
 * Fills ImageListBase's fields from a layout whose root is the LinearLayout stored as layout, with
 * no variables or observed fields. mapBindings collects the root into slot 0 and five id-matched
 * views into slots 1 to 5. The private constructor passes them on by slot, untags the root, ties
 * the binding to the view and marks it dirty.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageListBinding extends ImageListBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  public static final SparseIntArray VIEW_INDICES;
  public long dirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEW_INDICES = new SparseIntArray();
    VIEW_INDICES.put(R.id.image_view, 1);
    VIEW_INDICES.put(R.id.view2, 2);
    VIEW_INDICES.put(R.id.icon_second_3, 3);
    VIEW_INDICES.put(R.id.empty_text, 4);
    VIEW_INDICES.put(R.id.text_first_5, 5);
  }

  public ImageListBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    this(component, view, mapBindings(component, view, 6, INCLUDES, VIEW_INDICES));
  }

  private ImageListBinding(DataBindingComponent component, View view, Object[] bindings) {
    // Slot trace: iconFirst 1, divider 2 (view2), iconSecond 3, textSecond 4 (empty_text) and
    // textFirst 5, so the text views come in reverse slot order.
    super(component, view, 0, (ImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[2]);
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
      // Setting 1 makes hasPendingBindings true until executeBindings resets it to 0.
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
    return true;
  }
}
