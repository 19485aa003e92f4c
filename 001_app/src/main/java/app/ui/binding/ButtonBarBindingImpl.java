/*
 * Builds the dialog binding from its root. mapBindings fills five slots from the ids in
 * sViewsWithIds, and the constructor passes slots 1 to 4 to ButtonBarBase as two Buttons, a
 * LinearLayout and a TextView, then tags the root with this binding. There are no variables or
 * observed fields, so a rebind only clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldetia.mh.R;

/**
 * Second launch dialog (privacy): two buttons under a message.
 */
public class ButtonBarBindingImpl extends ButtonBarBase {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_first, 1);
        sViewsWithIds.put(R.id.button_second, 2);
        sViewsWithIds.put(R.id.button_layout, 3);
        sViewsWithIds.put(R.id.message_text, 4);
    }

    public long mDirtyFlags = -1L;

    public ButtonBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: one for each of the four mapped ids, plus slot 0, which is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // button_first is passed before button_second, so the base class's first Button parameter
        // receives button_first.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending. requestRebind schedules executeBindings, which sets the
            // flag back to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
