/*
 * Builds a RoundAvatarBinding from an inflated layout whose root is a LinearLayout. mapBindings
 * fills a 7-slot array, with the root at 0 and six views that have ids at 1 to 6. The private
 * constructor passes an ImageView, a RoundImageView and four TextViews to the parent in its
 * parameter order. Dirty flags are set by invalidateAll and cleared by executeBindings under the
 * binding's lock.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemBookBindingImpl extends RoundAvatarBinding  {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The index stored per id is the slot read below. R.id.round_icon maps to 2, so
        // bindings[2] is cast to RoundImageView. R.id.search_edit maps to 4 and is cast to
        // ImageView.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.label_three, 1);
        VIEWS_WITH_IDS.put(R.id.round_icon, 2);
        VIEWS_WITH_IDS.put(R.id.text_vi, 3);
        VIEWS_WITH_IDS.put(R.id.search_edit, 4);
        VIEWS_WITH_IDS.put(R.id.empty_text, 5);
        VIEWS_WITH_IDS.put(R.id.message_text, 6);
    }
    // dirty flags; non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private ItemBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 4, 2, 6, 3, 1, 5, not ascending, because they follow
        // the parent constructor's parameter order. That pairing is what must be kept intact when
        // editing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.melvitix.tool.widget.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0, the root LinearLayout, has no field in the parent, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    /**
     * No variables exist for this layout, so every id reports success without storing anything.
     */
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
