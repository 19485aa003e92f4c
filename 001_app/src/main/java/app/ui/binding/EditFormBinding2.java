/*
 * Fills EditFormBase's fields from a layout whose root is a ConstraintLayout, with no variables or
 * observed fields. mapBindings places the root in slot 0 and nine id-matched views in slots 1 to
 * 9. The private constructor hands them to the superclass by slot, then the binding is tied to its
 * view and marked dirty. executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditFormBinding2 extends EditFormBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_INDICES;
    /**
     * The initial -1 is nonzero, so a rebind reads as pending from construction onward.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.frame_container, 1);
        VIEW_INDICES.put(R.id.image_one, 2);
        VIEW_INDICES.put(R.id.edit_first, 3);
        VIEW_INDICES.put(R.id.icon_second, 4);
        VIEW_INDICES.put(R.id.edit_second, 5);
        VIEW_INDICES.put(R.id.icon_third, 6);
        VIEW_INDICES.put(R.id.text_third, 7);
        VIEW_INDICES.put(R.id.text_second, 8);
        VIEW_INDICES.put(R.id.text_first, 9);
    }

    public EditFormBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        // Size 10 is the root slot plus the highest index, 9.
        this(component, view, mapBindings(component, view, 10, INCLUDES, VIEW_INDICES));
    }

    private EditFormBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Text views come in reverse slot order: textFirst is slot 9 (text_first), textSecond slot
        // 8 and textThird slot 7, while the three icons take slots 2, 4 and 6.
        super(component, view, 0, (ConstraintLayout) bindings[0], (EditText) bindings[3], (EditText) bindings[5], (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7]);
        this.root.setTag(null);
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
        // No local fields are observed (the count passed up is 0), so every id falls to the
        // default and reports no change.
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
