/*
 * Builds a SearchBarBinding whose root, a ConstraintLayout, is itself one of the views passed to
 * the parent. mapBindings fills a 6-slot array, with the root at 0 and five views that have ids at
 * 1 to 5. The constructor hands all six to the parent, so no separate root field is kept in this
 * class. Dirty flags are set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SearchBarBindingImpl2 extends SearchBarBinding  {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // R.id.frame_container maps to slot 1 and is passed as the FrameLayout. R.id.edit_second
        // maps to slot 3 and is passed as the EditText.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.frame_container, 1);
        VIEWS_WITH_IDS.put(R.id.image_one, 2);
        VIEWS_WITH_IDS.put(R.id.edit_second, 3);
        VIEWS_WITH_IDS.put(R.id.icon_third, 4);
        VIEWS_WITH_IDS.put(R.id.text_one_2, 5);
    }
    // dirty flags; non-zero while bindings are pending
    public long mDirtyFlags = -1L;

    public SearchBarBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private SearchBarBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is passed as the parent's first view, so the root is
        // reachable through a parent field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // this.root is the parent's field, not the constructor's root parameter. The tag cleared
        // here is the one on that field's view.
        this.root.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
