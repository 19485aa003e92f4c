/*
 * Binds a FrameLayout root that holds three text views. mapBindings collects four slots: slots 1
 * to 3 are cast to TextView and handed to the parent constructor in id-table order, and slot 0
 * stays here as root. The binding then registers on the root and schedules a rebind that only
 * clears dirtyFlags, since it has no variables.
 */
package app.ui.binding;

import com.seldetia.mh.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ThreeTextBindingImpl extends TextTripleBaseBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The order here fixes the slot numbers: R.id.id_label_one is 1, so bindings[1] is the
        // first TextView argument.
        sViewsWithIds.put(R.id.id_label_one, 1);
        sViewsWithIds.put(R.id.id_label_two, 2);
        sViewsWithIds.put(R.id.id_label_three, 3);
        
    }
    // views
    @NonNull
    public final FrameLayout root;

    public ThreeTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThreeTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Assigned only after super returns, so the parent constructor cannot see this field.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Called last so that every field, including root, is set before a rebind can be
        // requested.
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
