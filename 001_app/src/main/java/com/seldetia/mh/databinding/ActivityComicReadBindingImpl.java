/*
 * Binds the comic reading screen's views for ActivityComicReadBinding. The 33-entry table maps ids
 * to slots 1 to 33, and mapBindings fills a 34-slot array from the inflated tree. The private
 * constructor casts each slot into the superclass and keeps slot 0, a FrameLayout root, in
 * mboundView0. No variables or observed fields exist, so the other methods only set, test and
 * clear one dirty bit under the instance lock.
 */
package com.seldetia.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.mvvm.view.widget.ComicView;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;

public class ActivityComicReadBindingImpl extends ActivityComicReadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sIncludes = null;
        // Values must stay unique within 1 to 33; 34, the count passed below, is the highest slot
        // plus one for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231755, 1);
        sViewsWithIds.put(2131230937, 2);
        sViewsWithIds.put(2131232123, 3);
        sViewsWithIds.put(2131231611, 4);
        sViewsWithIds.put(2131231070, 5);
        sViewsWithIds.put(2131231816, 6);
        sViewsWithIds.put(2131231817, 7);
        sViewsWithIds.put(2131231818, 8);
        sViewsWithIds.put(2131231815, 9);
        sViewsWithIds.put(2131231062, 10);
        sViewsWithIds.put(2131231096, 11);
        sViewsWithIds.put(2131230881, 12);
        sViewsWithIds.put(2131232035, 13);
        sViewsWithIds.put(2131230883, 14);
        sViewsWithIds.put(2131230885, 15);
        sViewsWithIds.put(2131230882, 16);
        sViewsWithIds.put(2131230884, 17);
        sViewsWithIds.put(2131231631, 18);
        sViewsWithIds.put(2131232078, 19);
        sViewsWithIds.put(2131231059, 20);
        sViewsWithIds.put(2131231707, 21);
        sViewsWithIds.put(2131231060, 22);
        sViewsWithIds.put(2131230903, 23);
        sViewsWithIds.put(2131231051, 24);
        sViewsWithIds.put(2131231706, 25);
        sViewsWithIds.put(2131231052, 26);
        sViewsWithIds.put(2131231053, 27);
        sViewsWithIds.put(2131231054, 28);
        sViewsWithIds.put(2131232122, 29);
        sViewsWithIds.put(2131231687, 30);
        sViewsWithIds.put(2131230993, 31);
        sViewsWithIds.put(2131230975, 32);
        sViewsWithIds.put(2131232087, 33);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public ActivityComicReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so mapBindings resolves no included layouts and fills only slot 0 and
        // the mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityComicReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass parameter order: for example slot 12 goes first, the
        // ComicView at slot 2 is seventh, and the two SeekBars come from slots 25 then 21. A cast
        // throws ClassCastException if the view with that id has another type, and a slot stays
        // null if its id is missing.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[15]
            , (ConstraintLayout) bindings[23]
            , (ComicView) bindings[2]
            , (EditText) bindings[32]
            , (FrameLayout) bindings[31]
            , (ImageView) bindings[24]
            , (ImageView) bindings[26]
            , (ImageView) bindings[27]
            , (ImageView) bindings[28]
            , (ImageView) bindings[20]
            , (ImageView) bindings[22]
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[18]
            , (RelativeLayout) bindings[30]
            , (SeekBar) bindings[25]
            , (SeekBar) bindings[21]
            , (SpringLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[33]
            , (View) bindings[29]
            , (View) bindings[3]
        );
        // The root here is a FrameLayout; clearing its tag removes the marker mapBindings matched,
        // and setRootTag then stores this binding on the root view.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts as all ones; this sets it to 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because bit 0 is the only flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, yet nothing is stored, because the layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so there is never a change to react to.
        return false;
    }



    @Override
    public void executeBindings() {
        // Resets the flag without touching any view, which ends the pending state begun by
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
