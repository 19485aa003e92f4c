/*
 * Binds a row layout into CardItemBinding2: six ids map to slots 1 to 6, mapBindings fills a
 * seven-slot array with the root in slot 0, and the constructor passes the slots in that
 * constructor's parameter order. No variables are held, so mDirtyFlags alone records whether a
 * rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.seldetia.mh.R;

/**
 * Reading-history row; the root is layoutItem.
 */
public class ShelfHistoryItemBinding extends CardItemBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.select_image, 2);
        sViewsWithIds.put(R.id.normal_view, 3);
        sViewsWithIds.put(R.id.chapter_text, 4);
        sViewsWithIds.put(R.id.name_text, 5);
        sViewsWithIds.put(R.id.time_text, 6);
    }

    /**
     * Starts at -1L and is replaced by 1 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ShelfHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShelfHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, slot 0, is passed third as the ConstraintLayout argument, so the row's root
        // must be a ConstraintLayout; normal_view in slot 3 is cast to plain View, so it may be
        // any view type.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
