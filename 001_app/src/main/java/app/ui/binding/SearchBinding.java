/*
 * Binds a search form layout to EditPanelBinding's views. mapBindings places the root and nine ids
 * into ten slots, and the private constructor casts them in the superclass's parameter order,
 * clears the root's tag, links the binding to the root and queues a first pass. No variables or
 * observed fields exist, so passes just reset dirtyFlags.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchBinding extends EditPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray idMap;
    /**
     * Zero means no rebind is pending; the constructor and invalidateAll make it nonzero.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.frame_container, 1);
        idMap.put(R.id.image_one, 2);
        idMap.put(R.id.edit_first, 3);
        idMap.put(R.id.icon_second, 4);
        idMap.put(R.id.edit_three, 5);
        idMap.put(R.id.text_two_2, 6);
        idMap.put(R.id.edit_second, 7);
        idMap.put(R.id.icon_third, 8);
        idMap.put(R.id.text_one_2, 9);
    }

    public SearchBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, includes, idMap));
    }

    // Receives the views mapped once from the layout
    private SearchBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The EditTexts go in as slot 3 (R.id.edit_first), slot 7 (R.id.edit_second) and slot 5
        // (R.id.edit_three), so argument order, not slot order, decides which superclass parameter
        // each fills; the root ConstraintLayout from slot 0 goes first.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (EditText) bindings[3], (EditText) bindings[7], (EditText) bindings[5], (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[6]);
        // Starts with every bit set; invalidateAll below replaces it with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable as set, whatever its id, and keeps nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
