/*
 * Binds an eleven-view layout with a FrameLayout root to ThumbnailGridBinding. Ids map to slots 1
 * to 10, and mapBindings builds the array with the root at slot 0. The private constructor passes
 * slots 1 to 10 to the base in its parameter order and keeps the root as rootLayout. The binding
 * has no variables, so a rebind only resets dirtyFlags.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ProfileHeaderBindingImpl extends ThumbnailGridBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // top_cell maps to 6 and bottom_cell to 3, and those two slots become the first two
        // constructor arguments.
        viewIdToIndex.put(R.id.empty_text, 1);
        viewIdToIndex.put(R.id.title_two, 2);
        viewIdToIndex.put(R.id.bottom_cell, 3);
        viewIdToIndex.put(R.id.icon_two, 4);
        viewIdToIndex.put(R.id.image_three, 5);
        viewIdToIndex.put(R.id.top_cell, 6);
        viewIdToIndex.put(R.id.icon_one, 7);
        viewIdToIndex.put(R.id.first_edit_text, 8);
        viewIdToIndex.put(R.id.title_one, 9);
        viewIdToIndex.put(R.id.image_one_2, 10);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten id entries plus the root give an array size of 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdToIndex));
    }
    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two ConstraintLayouts, then five ImageViews and three TextViews, each cast from its slot
        // in the base parameter order. Slot 0 is not passed here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root FrameLayout from slot 0 is stored here, and its tag is cleared before
        // setRootTag links the binding.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Schedules a pass, which only sets dirtyFlags back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, yet true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag.
            this.dirtyFlags = 0;
        }
    }
}
