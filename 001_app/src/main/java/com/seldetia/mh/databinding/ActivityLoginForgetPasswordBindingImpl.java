/*
 * Binds a form layout to app.ui.binding.EditFormBaseBinding. Eight R.id keys map to slots 1 to 8,
 * and mapBindings fills a nine-slot array. The private constructor passes slot 0, the root
 * ConstraintLayout, to the superclass and reaches it again through rootLayout, so this class keeps
 * no root field of its own. Afterwards only a single dirty bit is tracked.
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

public class ActivityLoginForgetPasswordBindingImpl extends app.ui.binding.EditFormBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sIncludes = null;
        // Slots must stay unique in 1 to 8; the 9 passed to mapBindings is the highest slot plus
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_frame, 1);
        sViewsWithIds.put(R.id.clear_icon, 2);
        sViewsWithIds.put(R.id.subtitle_text_2, 3);
        sViewsWithIds.put(R.id.second_edit_text, 4);
        sViewsWithIds.put(R.id.title_text_2, 5);
        sViewsWithIds.put(R.id.first_edit_text, 6);
        sViewsWithIds.put(R.id.right_icon, 7);
        sViewsWithIds.put(R.id.action_text, 8);
    }

    public ActivityLoginForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each view whose id matches a key into its slot; sIncludes is null, so
        // included layouts are not searched.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast and passed first. first_edit_text at slot 6 then precedes
        // second_edit_text at slot 4, and right_icon at slot 7 follows clear_icon at slot 2,
        // matching superclass parameter order.
        super(bindingComponent, root, 0
            ,  (ConstraintLayout) bindings[0]
            , (EditText) bindings[6]
            , (EditText) bindings[4]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
        );
        // rootLayout is the superclass field set from slot 0, so it is usable only after super
        // returns; its tag is cleared before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit; the all-ones starting value is overwritten here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that invalidateAll and executeBindings also hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without keeping the value, since no variables exist.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag and binds nothing, so the pending state ends here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
