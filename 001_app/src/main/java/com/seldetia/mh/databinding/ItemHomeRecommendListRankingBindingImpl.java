/*
 * Turns an inflated ranking row into its binding. mapBindings walks the tree once and fills five
 * slots: the root in slot 0, and in slots 1 to 4 the views whose ids sViewsWithIds lists. The
 * private constructor casts those slots to the four fields. mDirtyFlags records only whether a
 * rebind is pending: set by invalidateAll, cleared by executeBindings, under the object's lock.
 */
package com.seldetia.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldetia.mh.R;

/**
 * Recommend style 7: a section header (icon, title; tapped for the full list) over its ranked entries.
 */
public class ItemHomeRecommendListRankingBindingImpl extends ItemHomeRecommendListRankingBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.ranking_header goes to slot 1 and becomes container, and R.id.ranking_list
     * goes to slot 4 and becomes recyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ranking_header, 1);
        sViewsWithIds.put(R.id.ranking_icon, 2);
        sViewsWithIds.put(R.id.ranking_title, 3);
        sViewsWithIds.put(R.id.ranking_list, 4);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from the start.
     */
    public long mDirtyFlags = -1L;

    public ItemHomeRecommendListRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHomeRecommendListRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        // Queues the first rebind; until executeBindings runs, hasPendingBindings returns true.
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
            // Read under the same lock that invalidateAll and executeBindings write under.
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
            // No expressions are bound, so a pass just resets the flag.
            mDirtyFlags = 0;
        }
    }
}
