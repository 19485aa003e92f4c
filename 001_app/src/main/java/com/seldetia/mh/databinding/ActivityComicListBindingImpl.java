/*
 * Connects the comic list layout to ActivityComicListBinding. Five ids map to slots 1 to 5,
 * mapBindings fills a six-slot array, and the private constructor casts the slots into the
 * superclass fields. Slot 0, the root LinearLayout, stays in mboundView0. After that, a single
 * dirty bit is all the instance keeps.
 */
package com.seldetia.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;

public class ActivityComicListBindingImpl extends ActivityComicListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sIncludes = null;
        // Slots 1 to 5 plus root slot 0 give the size 6 passed to mapBindings; a new id needs the
        // next slot and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230992, 1);
        sViewsWithIds.put(2131231047, 2);
        sViewsWithIds.put(2131232102, 3);
        sViewsWithIds.put(2131231755, 4);
        sViewsWithIds.put(2131231689, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityComicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityComicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 1 becomes frameLayout, 2 imageView, 5
        // recyclerView, 4 springLayout and 3 titleView.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (SpaceRecyclerView) bindings[5]
            , (SpringLayout) bindings[4]
            , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings reports true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the instance lock, the same lock that hasPendingBindings and
                // executeBindings use.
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
            // With no variables declared, any id returns true and nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view reads bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
