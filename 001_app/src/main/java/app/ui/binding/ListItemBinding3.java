/*
 * Binds an icon, two TextViews and a divider View into ItemCountBinding: the static table maps
 * four ids to slots 1 to 4, mapBindings fills a five-slot array, and the constructor casts the
 * slots in that order. The binding keeps no variables; mDirtyFlags only tells whether a rebind is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldetia.mh.R;

/**
 * Teen-mode prompt dialog.
 */
public class ListItemBinding3 extends ItemCountBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.description_text, 3);
        // divider is cast to plain View in the constructor, so any view type with this id fits its
        // slot.
        sViewsWithIds.put(R.id.divider, 4);
    }

    public long mDirtyFlags = -1L;

    public ListItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers slot 0 for the root plus the four mapped ids; a slot number above
        // 4 in the table would fall outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag to 0, after which hasPendingBindings returns false until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
