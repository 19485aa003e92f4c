/*
 * Binds the dialog_tips views: the static table maps each view id to a slot, mapBindings fills a
 * four-slot array from the inflated tree, and the private constructor casts slots 1 to 3 into the
 * base class's message and button fields. The binding holds no variables, so its only non-final
 * field is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldetia.mh.R;

/**
 * Confirm dialog.
 */
public class ConfirmDialogBinding extends ConfirmDialogBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers start at 1 because slot 0 is left for the root; message_text lands in slot
        // 1 and becomes messageText.
        sViewsWithIds.put(R.id.message_text, 1);
        sViewsWithIds.put(R.id.negative_button, 2);
        sViewsWithIds.put(R.id.positive_button, 3);
    }

    /**
     * Starts at -1, every bit set, and the constructor's invalidateAll replaces it with 1, so a
     * new binding reports pending bindings until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
        // Clears the root's tag before setRootTag links this binding to the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
