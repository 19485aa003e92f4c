/*
 * Collects the four views of the dialog layout (a FrameLayout root, a LinearLayout and two
 * Buttons) and passes the Buttons and the LinearLayout to DialogButtonsBinding. The base class has
 * no field for the root frame, so this class keeps it itself. With no variables, the only state is
 * the dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogButtonsBindingImpl extends DialogButtonsBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Uses slots 1 to 3. Slot 0 goes to the root, for four slots in total.
        viewIdToIndex.put(R.id.actions_layout, 1);
        viewIdToIndex.put(R.id.positive_button, 2);
        viewIdToIndex.put(R.id.negative_button, 3);
    }
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public DialogButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }
    private DialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each Button slot is cast and passed in the base parameter order, followed by the
        // LinearLayout from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Slot 0 is the root. It is cast to FrameLayout and kept here, and its tag is cleared
        // before setRootTag links the binding to it.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1L;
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
            // Any nonzero flag counts as pending work, including the starting value of -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing the value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because no views depend on variables.
            this.dirtyFlags = 0;
        }
    }
}
