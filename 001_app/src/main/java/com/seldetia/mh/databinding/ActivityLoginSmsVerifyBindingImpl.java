/*
 * Binds an SMS verification layout to app.ui.binding.SearchPanelBinding. Six R.id keys map to
 * slots 1 to 6, and mapBindings fills a seven-slot array. The private constructor hands the root
 * ConstraintLayout at slot 0 and the cast views to the superclass, then clears the root's tag
 * through rootLayout. The remaining methods set, test and clear one dirty bit under the instance
 * lock.
 */
package com.seldetia.mh.databinding;

import com.seldetia.mh.R;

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

public class ActivityLoginSmsVerifyBindingImpl extends app.ui.binding.SearchPanelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sIncludes = null;
        // Six keys take slots 1 to 6, so 7 is passed to mapBindings; a repeated slot would leave
        // one view unmapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_frame, 1);
        sViewsWithIds.put(R.id.clear_icon, 2);
        sViewsWithIds.put(R.id.subtitle_text_2, 3);
        sViewsWithIds.put(R.id.edit_text, 4);
        sViewsWithIds.put(R.id.title_text_2, 5);
        sViewsWithIds.put(R.id.first_text, 6);
    }

    public ActivityLoginSmsVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSmsVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // edit_text at slot 4 precedes first_text at slot 6 and the subtitle and title texts at
        // slots 3 and 5, following superclass parameter order.
        super(bindingComponent, root, 0
            ,  (ConstraintLayout) bindings[0]
            , (EditText) bindings[4]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
        );
        // rootLayout is set from slot 0 by the superclass; clearing its tag comes before
        // setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0, the only flag.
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
            // Every id gets true, though no variable takes the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Ends the pending state without writing any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
