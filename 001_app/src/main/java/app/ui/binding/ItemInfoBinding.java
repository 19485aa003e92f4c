/*
 * Concrete binding for an info row whose ConstraintLayout root holds an image and three text
 * views, all passed to the StatItemBinding base. The map mixes R.id constants with two literal
 * integer ids. Those literal ids must match ids in the inflated layout for mapBindings to fill
 * their slots.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemInfoBinding extends StatItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    static {
        // The literal ids take indexes 1 and 4; if no view carries such an id, its array slot
        // stays null.
        viewIdToIndex.put(2131230958, 1);
        viewIdToIndex.put(R.id.empty_text, 2);
        viewIdToIndex.put(R.id.desc_text, 3);
        viewIdToIndex.put(2131231404, 4);
    }

    public ItemInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the four mapped indexes plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    private ItemInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base receives the image from slot 1, desc_text from 3, the literal-id text from 4
        // and empty_text from 2, in that order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so the rebind is requested only once all fields are set; that rebind only
        // clears dirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
