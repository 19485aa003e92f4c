/*
 * Binds a shelf collection screen whose RelativeLayout root and eleven child views are mapped into
 * a twelve-slot array for RefreshListBinding, keeping the root as mboundView0. viewIdMap is
 * declared blank and filled by the static block at the end, which still runs before any
 * constructor. As in the other bindings, dirtyFlags is the only state: 1 after invalidateAll, 0
 * after executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShelfCollectionFragmentBinding extends RefreshListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    @NonNull
    public final RelativeLayout mboundView0;

    public ShelfCollectionFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the largest slot, 11, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    // Receives the mapped views so they can be passed to the base constructor.
    private ShelfCollectionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order: for example, slot 6 (member_collection_icon) is
        // the avatar, slot 1 (refresh_layout) is refreshLayout and slot 4
        // (pay_collection_title_text) is actionText.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[5], (NestedScrollView) bindings[3], (SpaceRecyclerView) bindings[2], (RecyclerView) bindings[8], (SmartRefreshLayout) bindings[1], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[4]);
        // The int -1 widens to a long with every bit set.
        this.dirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero flag value.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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

    static {
        // Static initializers run in textual order, so this assignment happens after
        // includedLayouts is set but before the class can be instantiated.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.refresh_layout, 1);
        viewIdMap.put(R.id.space_list, 2);
        viewIdMap.put(R.id.pay_collection_view, 3);
        viewIdMap.put(R.id.pay_collection_title_text, 4);
        viewIdMap.put(R.id.member_collection_view, 5);
        viewIdMap.put(R.id.member_collection_icon, 6);
        viewIdMap.put(R.id.member_collection_title_text, 7);
        viewIdMap.put(R.id.content_list, 8);
        viewIdMap.put(R.id.tip_body_panel, 9);
        viewIdMap.put(R.id.tip_icon, 10);
        viewIdMap.put(R.id.tip_body_text, 11);
    }
}
