/*
 * Builds a FrameImageBinding from a layout with a LinearLayout root, two FrameLayouts and an
 * ImageView that have ids. mapBindings fills a 4-slot array through VIEWS_WITH_IDS. The private
 * constructor passes slots 1, 3 and 2 to the parent. Dirty flags are kept under the binding's
 * lock, and no variables are bound.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemSettingBindingImpl extends FrameImageBinding  {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // R.id.frame_container goes to slot 1, R.id.image_one to slot 2 and R.id.frame to slot 3.
        // The constructor reads these same slots.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.frame_container, 1);
        VIEWS_WITH_IDS.put(R.id.image_one, 2);
        VIEWS_WITH_IDS.put(R.id.frame, 3);
    }
    // dirty flags; non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private ItemSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, FrameLayout, FrameLayout,
        // ImageView, which is why slot 3 comes before slot 2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // The LinearLayout root has no field in the parent, so this class holds it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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

    // Binding Implementation
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
