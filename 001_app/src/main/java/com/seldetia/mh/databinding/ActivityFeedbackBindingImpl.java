/*
 * Maps five views named by R.id constants to slots 1 to 5 and passes them, cast, to the
 * app.ui.binding.DialogInputBinding constructor. The root LinearLayout at slot 0 stays in
 * mboundView0. The remaining methods manage one dirty bit: set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.seldetia.mh.databinding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFeedbackBindingImpl extends app.ui.binding.DialogInputBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 plus the root at slot 0 account for the size 6 given to mapBindings below.
        sViewsWithIds.put(R.id.clear_frame, 1);
        sViewsWithIds.put(R.id.clear_icon, 2);
        sViewsWithIds.put(R.id.search_edit, 3);
        sViewsWithIds.put(R.id.input_edit, 4);
        sViewsWithIds.put(R.id.hint_text, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the six-slot array by matching each view's id against the table, with no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // input_edit at slot 4 comes before search_edit at slot 3 because the order follows the
        // superclass parameters, not the table.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
        );
        // Clearing the root's tag and then calling setRootTag leaves this binding attached to the
        // root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it marks the binding as pending.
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
            // Every id is answered with true, though no variable exists to receive the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this only drops the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
