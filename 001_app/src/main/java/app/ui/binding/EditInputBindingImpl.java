/*
 * Binds a five-view layout with a LinearLayout root to its parent binding class, using the same id
 * table and slot order as EditInputBaseBindingImpl. The private constructor hands the edit text,
 * frame, icon and label to the parent and keeps the root itself. It then tags the root with this
 * binding and schedules a first rebind.
 */
package app.ui.binding;

import com.seldetia.mh.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class EditInputBindingImpl extends SearchBarBaseBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids get slots 1 to 4 in this order, and the casts below depend on that order; for
        // example, slot 3 is cast to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_switch_back, 1);
        sViewsWithIds.put(R.id.id_icon_switch, 2);
        sViewsWithIds.put(R.id.id_edit_search, 3);
        sViewsWithIds.put(R.id.id_label_search, 4);
        
    }
    // views
    @NonNull
    public final LinearLayout root;

    public EditInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit instead of all ones still makes hasPendingBindings return true
                // until executeBindings sets the flag to zero.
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
        // No view is written here; clearing the flag is the whole rebind.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
