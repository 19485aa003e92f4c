/*
 * Binds the password login layout to ActivityLoginPasswordBinding. Nine ids map to slots 1 to 9
 * and mapBindings fills a ten-slot array. The root ConstraintLayout at slot 0 goes to the
 * superclass as its first view and is reached back through rootLayout. The rest only keeps one
 * dirty bit under the instance lock: set on invalidation, tested by hasPendingBindings, cleared by
 * executeBindings.
 */
package com.seldetia.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginPasswordBindingImpl extends ActivityLoginPasswordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sIncludes = null;
        // Nine entries use slots 1 to 9, so the size given to mapBindings is 10; values must not
        // repeat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230992, 1);
        sViewsWithIds.put(2131231047, 2);
        sViewsWithIds.put(2131230978, 3);
        sViewsWithIds.put(2131231071, 4);
        sViewsWithIds.put(2131230980, 5);
        sViewsWithIds.put(2131231088, 6);
        sViewsWithIds.put(2131232079, 7);
        sViewsWithIds.put(2131232060, 8);
        sViewsWithIds.put(2131232048, 9);
    }

    public ActivityLoginPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three TextViews are passed from slots 9, 8 and 7 in that order, and the two
        // EditTexts from slots 3 and 5, to match the superclass parameters. A missing id leaves
        // its argument null, and a mismatched type throws ClassCastException.
        super(bindingComponent, root, 0
            ,  (ConstraintLayout) bindings[0]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
        );
        // Clears the tag that let mapBindings find the root, then setRootTag stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because the layout has a single flag.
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
            // Any id returns true without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, there is never a change to react to.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag only; no view value depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
