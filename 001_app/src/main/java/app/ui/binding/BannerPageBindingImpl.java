/*
 * Builds the banner page binding from an inflated view tree. The public constructor asks the data
 * binding library to collect seven views into an array, and the private one casts each slot to its
 * field type and registers itself on the root. There are no variables or observed fields, so a
 * rebind only clears the dirty flag: invalidateAll, requestRebind and executeBindings form a cycle
 * that changes no view.
 */
package app.ui.binding;

import com.seldetia.mh.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class BannerPageBindingImpl extends BannerPageBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed here and holds
        // the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_scroll, 1);
        sViewsWithIds.put(R.id.id_switch_back, 2);
        sViewsWithIds.put(R.id.id_backdrop, 3);
        sViewsWithIds.put(R.id.id_banner, 4);
        sViewsWithIds.put(R.id.id_indicator, 5);
        sViewsWithIds.put(R.id.id_list, 6);
        
    }

    public BannerPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BannerPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast according to the id table: R.id.id_banner maps to 4, so bindings[4]
        // becomes banner, and the root in slot 0 becomes the refresh layout.
        super(bindingComponent, root, 0
            , (com.melvitix.tool.widget.banner.Banner) bindings[4]
            , (com.melvitix.tool.widget.banner.BannerBackdropView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.melvitix.tool.widget.banner.IndicatorView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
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
