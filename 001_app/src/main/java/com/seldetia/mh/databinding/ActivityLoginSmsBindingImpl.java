/*
 * Binds an SMS login layout to app.ui.binding.ExtendedFormBase. Ten R.id keys map to slots 1 to
 * 10, and mapBindings fills an eleven-slot array. The private constructor passes the cast views,
 * root first, to the superclass and then clears the root's tag through the inherited root field.
 * Afterwards the instance only keeps a single dirty bit: set by invalidateAll, reported by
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginSmsBindingImpl extends app.ui.binding.ExtendedFormBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sIncludes = null;
        // Slots 1 to 10 plus the root at slot 0 give the 11 used below; each key and slot must be
        // unique.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clear_frame, 1);
        sViewsWithIds.put(R.id.clear_icon, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
        sViewsWithIds.put(R.id.icon_second_2, 4);
        sViewsWithIds.put(R.id.text_second_2, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.layout_second, 7);
        sViewsWithIds.put(R.id.layout_third, 8);
        sViewsWithIds.put(R.id.layout_first, 9);
        sViewsWithIds.put(R.id.text_first_2, 10);
    }

    public ActivityLoginSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and puts each view whose id is in the table into its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three LinearLayouts are passed from slots 9, 7 and 8 (layout_first, layout_second,
        // layout_third), and the TextViews from 6, 10 and 5, following superclass parameter order.
        // A view of a different type makes its cast throw.
        super(bindingComponent, root, 0
            ,  (ConstraintLayout) bindings[0]
            , (EditText) bindings[3]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
        );
        // root is set by the superclass constructor, so its tag is cleared only after super
        // returns.
        this.root.setTag(null);
        // Uses the constructor's root parameter, not the superclass field cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set to 1 under the lock, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so any id gets true back and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 observed fields passed to super mean no change ever triggers a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
