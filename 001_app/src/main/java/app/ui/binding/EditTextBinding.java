/*
 * Concrete binding for the edit text layout: this class keeps the LinearLayout root as rootLayout,
 * while the input, frame, icon and title found by id go to EditTextBaseBinding. After construction
 * the binding is tagged on the root and a rebind is scheduled. That rebind only clears dirtyFlags,
 * because no expressions are bound.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditTextBinding extends EditTextBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.frame_container, 1);
        viewIdToIndex.put(R.id.image_one, 2);
        viewIdToIndex.put(R.id.search_input_2, 3);
        viewIdToIndex.put(R.id.text_view, 4);
    }

    public EditTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the ids map to 1 through 4, and slot 0 is the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    private EditTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 3 (search_input_2) is the input, 1 the frame, 2 the image_one icon and 4 the title,
        // matching the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        // Cleared after mapping; setRootTag then attaches this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
