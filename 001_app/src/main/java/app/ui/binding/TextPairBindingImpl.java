/*
 * Binds a title bar FrameLayout, a back ImageView and two TextViews directly on ViewDataBinding:
 * teen_bar, teen_back, teen_status and teen_action map to slots 1 to 4 of a five-slot array, and
 * the constructor assigns each slot to a final field. No variables are held, so mDirtyFlags, set
 * by invalidateAll and cleared by executeBindings, is the only non-final field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;

/**
 * Teen-mode screen (activity_teenager): the title bar, the mode's state and the button that turns
 * it on or off.
 */
public class TextPairBindingImpl extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.teen_bar, 1);
        sViewsWithIds.put(R.id.teen_back, 2);
        sViewsWithIds.put(R.id.teen_status, 3);
        sViewsWithIds.put(R.id.teen_action, 4);
    }

    @NonNull
    public final FrameLayout bar;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView action;

    public long mDirtyFlags = -1L;

    public TextPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot order follows the static table: slot 1 is teen_bar, so reordering the table without
        // changing these indexes would cast the wrong view and can throw ClassCastException.
        bar = (FrameLayout) bindings[1];
        back = (ImageView) bindings[2];
        status = (TextView) bindings[3];
        action = (TextView) bindings[4];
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

    /**
     * Returns true for any id, keeping nothing.
     */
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
