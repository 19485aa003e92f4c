/*
 * Builds the My tab binding from an inflated view tree in one walk. mapBindings fills a 22-slot
 * array, with the root in slot 0 and the views whose ids sViewsWithIds lists in slots 1 to 21, and
 * the private constructor casts each slot to the field it feeds. The only state is mDirtyFlags,
 * which records whether a rebind is due: invalidateAll sets it and executeBindings clears it, both
 * under the object's lock.
 */
package com.seldetia.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.melvitix.tool.widget.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetia.mh.R;

/**
 * My tab; the root is the refresh layout.
 */
public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot. For example, R.id.nav_feedback goes to slot 3, which the
     * constructor casts to ConstraintLayout and passes as feedbackItem. Slots do not follow field
     * names: R.id.nav_like lands in slot 21 and becomes walletItem.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.card_background, 2);
        sViewsWithIds.put(R.id.nav_feedback, 3);
        sViewsWithIds.put(R.id.header_background, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.message_dot, 6);
        sViewsWithIds.put(R.id.nav_message, 7);
        sViewsWithIds.put(R.id.notification_status, 8);
        sViewsWithIds.put(R.id.score, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.setUp, 11);
        sViewsWithIds.put(R.id.nav_promotion, 12);
        sViewsWithIds.put(R.id.sign_in_status, 13);
        sViewsWithIds.put(R.id.nav_sign, 14);
        sViewsWithIds.put(R.id.signature, 15);
        sViewsWithIds.put(R.id.nav_teenager, 16);
        sViewsWithIds.put(R.id.uid, 17);
        sViewsWithIds.put(R.id.username, 18);
        sViewsWithIds.put(R.id.vip_badge, 19);
        sViewsWithIds.put(R.id.vip_banner, 20);
        sViewsWithIds.put(R.id.nav_like, 21);
    }

    /**
     * Starts with every bit set (-1), so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 must be one more than the highest slot in sViewsWithIds, because slot 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, goes in as springLayout, so the refresh layout is the top view of
        // the tree.
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[1]
                , (View) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (View) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (NestedScrollView) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[15]
                , (SmartRefreshLayout) bindings[0]
                , (ConstraintLayout) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (ConstraintLayout) bindings[21]);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind pass, which ends in executeBindings
        // clearing the flag.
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
            // True from construction until executeBindings runs; the lock keeps this read
            // consistent with writes from other threads.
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
            // There are no expressions to evaluate, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
