/*
 * Binds a seven-view card layout to the TagCardBinding constructor: a ConstraintLayout root
 * holding a CardView, an image, a tag bar, two TextViews and a LinearLayout. The id table and
 * mapBindings put each view in its slot, and the private constructor casts the slots and forwards
 * them. dirtyFlags records whether a rebind is pending, and executeBindings only clears it.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CardItemBindingImpl2 extends TagCardBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Ids map to slots 1 to 6, with the root taking slot 0, so mapBindings is given an array
        // size of 7.
        viewIdToIndex.put(R.id.cover_card, 1);
        viewIdToIndex.put(R.id.image_view, 2);
        viewIdToIndex.put(R.id.empty_text, 3);
        viewIdToIndex.put(R.id.tag_bar, 4);
        viewIdToIndex.put(R.id.desc_text, 5);
        viewIdToIndex.put(R.id.info_layout, 6);
    }

    public CardItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
    }
    private CardItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its widget type in the base class's parameter order. For example,
        // slot 6 (info_layout) is passed fourth, as the LinearLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.melvitix.tool.widget.RatioImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.melvitix.tool.widget.tag.TagView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Here root is the base-class field that holds slot 0. Its tag is cleared before
        // setRootTag links this binding to the view.
        this.root.setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no change callbacks are expected.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the pending state, so hasPendingBindings returns false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
