/*
 * Wires an eight-view form layout into the form binding. mapBindings fills an array from the root
 * tag and the seven-entry id table, and the private constructor casts each slot into a parent
 * field. It then clears the root tag, registers itself on the root and calls invalidateAll. Since
 * no variables or observed fields exist, later rebinds only clear dirtyFlags.
 */
package app.ui.binding;

import com.seldetia.mh.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FormBindingImpl2 extends FormBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 7 in the listed order; slot 0 is the constraint-layout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_switch_back, 1);
        sViewsWithIds.put(R.id.id_icon_switch, 2);
        sViewsWithIds.put(R.id.id_auth_input_one, 3);
        sViewsWithIds.put(R.id.id_auth_icon_eye, 4);
        sViewsWithIds.put(R.id.id_auth_input_two, 5);
        sViewsWithIds.put(R.id.id_auth_text_code, 6);
        sViewsWithIds.put(R.id.id_auth_label_two, 7);
        
    }

    public FormBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FormBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the id table, not the order of this list: firstInput takes slot 3
        // (R.id.id_auth_input_one) and secondInput slot 5. firstLabel takes slot 7
        // (R.id.id_auth_label_two) and secondLabel slot 6 (R.id.id_auth_text_code).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value, which the
            // constructor's invalidateAll replaces with 1.
            if (dirtyFlags != 0) {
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
