/*
 * Builds the row binding from a view tree. mapBindings fills four slots, the root in slot 0 and
 * the three ids in sViewsWithIds in slots 1 to 3, which the private constructor casts and passes
 * to the superclass. mDirtyFlags records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.seldetia.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melvitix.tool.widget.banner.Banner;
import com.melvitix.tool.widget.banner.BannerBackdropView;
import com.seldetia.mh.R;

/**
 * Recommend style 8 row.
 */
public class ItemHomeRecommendListCardStackBindingImpl extends ItemHomeRecommendListCardStackBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.banner maps to slot 2, which is cast to Banner and stored as banner.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    /**
     * Starts at -1, all bits set, so the binding reads as pending until the first pass.
     */
    public long mDirtyFlags = -1L;

    public ItemHomeRecommendListCardStackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: three ids plus the root, which no field keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeRecommendListCardStackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BannerBackdropView) bindings[1]
                , (Banner) bindings[2]
                , (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        // Starts the dirty-then-rebind cycle, so hasPendingBindings reports true until the first
        // pass runs.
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
            // Nothing to evaluate; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
