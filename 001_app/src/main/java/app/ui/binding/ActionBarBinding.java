/*
 * Binds a layout whose FrameLayout root holds two text views, a linear layout and two buttons, and
 * exposes them as fields without evaluating any binding expressions. The constructor maps views by
 * id into an array, hands them to the superclass, tags the root and marks the binding dirty. The
 * rebind that follows only clears the dirty flag.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionBarBinding extends ButtonBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Nonzero means a rebind is pending. invalidateAll sets it to 1 and executeBindings resets it
     * to 0, and each of those later writes happens under the instance lock.
     */
    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.empty_text, 1);
        viewIdToIndex.put(R.id.message_text, 2);
        viewIdToIndex.put(R.id.actions_layout, 3);
        viewIdToIndex.put(R.id.negative_button, 4);
        viewIdToIndex.put(R.id.positive_button, 5);
    }

    public ActionBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 6 slots because the highest index in viewIdToIndex is 5. Slot 0 has no
        // id entry and is read as the root frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
    }

    private ActionBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        setRootTag(root);
        // Runs last, so every field is set before the rebind is scheduled.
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
