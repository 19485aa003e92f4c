/*
 * Fills AppBarListBinding from the inflated layout. mapBindings walks the root and puts each view
 * whose id is in sViewsWithIds into the slot given there. The constructor casts slots 1 to 13 into
 * the parent's fields and tags the root with this binding. The layout has no variables or observed
 * fields, so binding work only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView;

/**
 * Category filter page.
 */
public class AppBarListBindingImpl extends AppBarListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.back_image, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.frame_container, 4);
        sViewsWithIds.put(R.id.left_panel, 5);
        sViewsWithIds.put(R.id.rightPanel, 6);
        sViewsWithIds.put(R.id.first_recycler, 7);
        sViewsWithIds.put(R.id.second_recycler, 8);
        sViewsWithIds.put(R.id.third_recycler, 9);
        sViewsWithIds.put(R.id.fourth_recycler, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.space_list, 12);
        sViewsWithIds.put(R.id.titleText, 13);
    }

    /**
     * All bits are set until the constructor's invalidateAll runs. After that, 1 means a rebind is
     * pending and 0 means executeBindings has run.
     */
    public long mDirtyFlags = -1L;

    public AppBarListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: one for each of the 13 mapped ids, plus slot 0, which the constructor does not
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AppBarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (FrameLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[10]
                , (SmartRefreshLayout) bindings[11]
                , (SpaceRecyclerView) bindings[12]
                , (TextView) bindings[13]);
        // Drops the tag the inflater left on the root. setRootTag then stores this binding there,
        // so DataBindingUtil.getBinding(root) returns it.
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
        // Any variable id is accepted and nothing is stored, since executeBindings reads no
        // variables.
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
