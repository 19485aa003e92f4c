/*
 * Builds a TwoTextBinding from a layout with a FrameLayout root and two TextViews. mapBindings
 * fills a 3-slot array: VIEWS_WITH_IDS puts R.id.primary_text at 1 and R.id.title_one at 2. The
 * constructor passes those two TextViews to the parent in that order. invalidateAll marks the
 * binding dirty and schedules a pass, and executeBindings clears the mark.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemTitleBindingImpl extends TwoTextBinding  {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.primary_text, 1);
        VIEWS_WITH_IDS.put(R.id.title_one, 2);
    }
    // dirty flags; non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters here. Slot 1 becomes the parent's first TextView parameter and slot 2 the
        // second, so swapping them would compile but cross the two texts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The FrameLayout root has no field in the parent, so it is kept here as mboundView0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Binding Implementation
    @Override
    public void executeBindings() {
        // There are no expressions, so clearing the flags completes the bind pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
