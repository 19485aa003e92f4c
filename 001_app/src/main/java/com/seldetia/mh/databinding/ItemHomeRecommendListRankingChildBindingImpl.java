/*
 * Turns an inflated ranked-entry row into its binding in one tree walk. mapBindings fills seven
 * slots, the root in slot 0 and the six listed ids in slots 1 to 6, and the private constructor
 * casts them to the superclass fields. mDirtyFlags tracks only whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it, both under the object's lock.
 */
package com.seldetia.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.melvitix.tool.widget.tag.TagView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldetia.mh.R;

/**
 * One ranked entry of a style-7 section: rank badge or number, cover, title, tags and description.
 */
public class ItemHomeRecommendListRankingChildBindingImpl extends ItemHomeRecommendListRankingChildBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots do not follow the field names. R.id.ranking_subtitle lands in slot 6 and becomes
     * titleView, R.id.ranking_desc in slot 4 becomes descriptionView, and R.id.ranking_tags in
     * slot 5 is cast to TagView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ranking_rank_image, 1);
        sViewsWithIds.put(R.id.ranking_rank_text, 2);
        sViewsWithIds.put(R.id.ranking_cover, 3);
        sViewsWithIds.put(R.id.ranking_desc, 4);
        sViewsWithIds.put(R.id.ranking_tags, 5);
        sViewsWithIds.put(R.id.ranking_subtitle, 6);
    }

    /**
     * Starts with all bits set (-1), so the binding reads as pending before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemHomeRecommendListRankingChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids; a count lower than the highest slot plus one would
        // leave no room for slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemHomeRecommendListRankingChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TagView) bindings[5]
                , (TextView) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; the first pass clears it.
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
            // True until executeBindings runs; the lock matches the writers in invalidateAll and
            // executeBindings.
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
            // No expressions to evaluate, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
