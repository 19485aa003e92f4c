/*
 * Fills DialogTextBase's text views from a layout whose root FrameLayout is kept in its own field,
 * with no variables or observed fields. mapBindings gathers the views into a four-slot array, and
 * the private constructor assigns them by slot. It then clears the root's tag, ties the binding to
 * the view and marks it dirty.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogTextBinding extends DialogTextBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_INDICES;
    /**
     * Starts as -1, which is nonzero, so a rebind reads as pending even before invalidateAll sets
     * it to 1; zero means nothing is pending.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout frame;

    static {
        INCLUDES = null;
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.text_first_4, 1);
        VIEW_INDICES.put(R.id.text_third_3, 2);
        VIEW_INDICES.put(R.id.title_text_5, 3);
    }

    public DialogTextBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, INCLUDES, VIEW_INDICES));
    }

    private DialogTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots do not follow field order: textSecond gets slot 3 (title_text_5) and textThird
        // slot 2, so editing the index map changes which view each field holds.
        super(component, view, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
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
        return true;
    }
}
