/*
 * Binds a layout holding an icon ImageView and a page_ad_container LinearLayout into
 * ItemIconBinding: mapBindings fills three slots and the constructor passes slot 2 before slot 1
 * to match that constructor's parameter order. No variables are held, so mDirtyFlags, raised by
 * invalidateAll and cleared by executeBindings, is the only non-final field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldetia.mh.R;

/**
 * Comic page image (icon) and, below it, the frame of an ad between pages (page_ad_container).
 */
public class LinearItemBinding extends ItemIconBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.page_ad_container, 2);
    }

    public long mDirtyFlags = -1L;

    public LinearItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LinearItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the constructor's parameters, not the slot numbers: slot 2
        // from page_ad_container is the LinearLayout argument and slot 1 from icon the ImageView
        // one.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the monitor, then requestRebind asks the library to run
     * executeBindings later.
     */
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
