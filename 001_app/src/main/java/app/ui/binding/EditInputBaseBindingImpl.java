/*
 * Binds a layout whose root is a LinearLayout. The public constructor gathers five views, and the
 * private one casts slots 1 to 4 into the parent fields while keeping slot 0 as its own root
 * field. It then registers itself on the root view and marks itself dirty so the first rebind
 * runs; with no variables, that rebind only clears the flag.
 */
package app.ui.binding;

import com.seldetia.mh.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class EditInputBaseBindingImpl extends EditInputBaseBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_switch_back, 1);
        sViewsWithIds.put(R.id.id_icon_switch, 2);
        sViewsWithIds.put(R.id.id_edit_search, 3);
        sViewsWithIds.put(R.id.id_label_search, 4);
        
    }
    // views
    @NonNull
    public final LinearLayout root;

    public EditInputBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four ids above at 1 to 4. For example,
        // R.id.id_edit_search sits at 3, and that view becomes the input field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditInputBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept here because the parent class has no field for it. It is set after
        // super returns, because a constructor must call super first.
        this.root = (android.widget.LinearLayout) bindings[0];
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
