/*
 * Binds a settings layout directly on ViewDataBinding: seven ids map to slots 1 to 7, mapBindings
 * fills an eight-slot array, and the private constructor assigns each slot to its own final field.
 * The binding has no variables, so after construction its only changing state is mDirtyFlags,
 * which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;

/**
 * Settings screen (activity_set_up): the title bar and the rows SetUpActivity handles.
 */
public class SwitchSettingsBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.set_up_bar, 1);
        sViewsWithIds.put(R.id.set_up_back, 2);
        sViewsWithIds.put(R.id.set_up_safe, 3);
        sViewsWithIds.put(R.id.set_up_cache, 4);
        sViewsWithIds.put(R.id.set_up_cache_size, 5);
        sViewsWithIds.put(R.id.set_up_about, 6);
        sViewsWithIds.put(R.id.set_up_logout, 7);
    }

    @NonNull
    public final FrameLayout bar;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView safeItem;
    /**
     * Typed as plain View, so the set_up_cache row may be any view class.
     */
    @NonNull
    public final View cacheItem;
    @NonNull
    public final TextView cacheSize;
    @NonNull
    public final TextView aboutItem;
    @NonNull
    public final TextView logoutButton;

    public long mDirtyFlags = -1L;

    public SwitchSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is slot 0 for the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SwitchSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are assigned here rather than through a superclass constructor because this class
        // extends ViewDataBinding directly; the local field count 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0);
        // Each index must match the static table: slot 1 is set_up_bar, so changing the table
        // without these indexes would cast the wrong view and can throw ClassCastException.
        bar = (FrameLayout) bindings[1];
        back = (ImageView) bindings[2];
        safeItem = (TextView) bindings[3];
        cacheItem = (View) bindings[4];
        cacheSize = (TextView) bindings[5];
        aboutItem = (TextView) bindings[6];
        logoutButton = (TextView) bindings[7];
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

    /**
     * Returns true whatever the id, storing nothing.
     */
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
        // Clearing to 0 makes hasPendingBindings report false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
