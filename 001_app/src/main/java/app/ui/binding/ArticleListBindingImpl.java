/*
 * Binds a 30-view layout whose root is a SmartRefreshLayout and passes each view to the
 * ProfileBinding2 constructor as a typed reference. The static table maps view ids to array slots.
 * The public constructor uses it with mapBindings to collect the views, and the private
 * constructor casts each slot and forwards it. The binding has no variables and no observed
 * fields, so its only state is dirtyFlags: the constructor's invalidateAll sets it to 1 and
 * schedules a rebind, and executeBindings sets it back to 0.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ArticleListBindingImpl extends ProfileBinding2  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        // No included layouts are bound, so mapBindings receives null for that table.
        includedLayouts = null;
        // Slots 1 to 29 are keyed by view id. Slot 0 is left out because mapBindings puts the root
        // view there. Entries written as raw numbers are looked up the same way as the R.id ones.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.container, 1);
        viewIdToIndex.put(2131230909, 2);
        viewIdToIndex.put(R.id.round_icon, 3);
        viewIdToIndex.put(R.id.input_edit, 4);
        viewIdToIndex.put(R.id.title_text_4, 5);
        viewIdToIndex.put(R.id.label_four, 6);
        viewIdToIndex.put(2131231023, 7);
        viewIdToIndex.put(2131231433, 8);
        viewIdToIndex.put(2131231423, 9);
        viewIdToIndex.put(R.id.root_2, 10);
        viewIdToIndex.put(R.id.image_two_2, 11);
        viewIdToIndex.put(R.id.text_title, 12);
        viewIdToIndex.put(R.id.text_price, 13);
        viewIdToIndex.put(2131230838, 14);
        viewIdToIndex.put(2131230968, 15);
        viewIdToIndex.put(2131230850, 16);
        viewIdToIndex.put(2131230973, 17);
        viewIdToIndex.put(2131231414, 18);
        viewIdToIndex.put(R.id.edit_text, 19);
        viewIdToIndex.put(2131230851, 20);
        viewIdToIndex.put(2131230975, 21);
        viewIdToIndex.put(2131230845, 22);
        viewIdToIndex.put(2131230969, 23);
        viewIdToIndex.put(2131230836, 24);
        viewIdToIndex.put(2131230967, 25);
        viewIdToIndex.put(2131230847, 26);
        viewIdToIndex.put(2131230971, 27);
        viewIdToIndex.put(2131230846, 28);
        viewIdToIndex.put(2131230970, 29);
    }

    public ArticleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 30, one more than the highest table index of 29. The array starts
        // filled with null, so a slot stays null when no view is found for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, viewIdToIndex));
    }
    private ArticleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot numbers. For
        // example, the first argument is slot 24, and slot 0, the SmartRefreshLayout root, is
        // passed twenty-third. A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.melvitix.tool.widget.RoundImageView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag on the root, which mapBindings has already read. setRootTag then links
        // this binding to the root view so it can be looked up from it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    /**
     * Holds -1 until invalidateAll sets it to 1. Any nonzero value means a rebind is pending. All
     * reads and writes happen under this object's lock.
     */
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
            // Returns true for both the initial -1 and the 1 set by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here: the value is not stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field was registered with the base class.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view has a bound expression to
            // update.
            this.dirtyFlags = 0;
        }
    }
}
