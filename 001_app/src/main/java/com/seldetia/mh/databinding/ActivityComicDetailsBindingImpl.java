/*
 * Binds the comic detail screen's views to typed fields without any binding expressions. The
 * static table sends 47 view ids to array slots 1 to 47. The public constructor has mapBindings
 * fill a 48-slot array from the inflated tree. The private constructor casts each slot into the
 * superclass and keeps slot 0, the root ConstraintLayout, in mboundView0. After that, the instance
 * only tracks one dirty bit: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package com.seldetia.mh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.mh.mvvm.view.widget.StretchTextView;
import com.melvitix.tool.widget.RatioImageView;
import com.melvitix.tool.widget.banner.Banner;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;
import com.melvitix.tool.widget.nestedscrolling.SpringScrollView;
import com.melvitix.tool.widget.tag.TagView;

public class ActivityComicDetailsBindingImpl extends ActivityComicDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sIncludes = null;
        // Each value must be unique and between 1 and 47, because slot 0 belongs to the root and
        // the array below has 48 entries; a value of 48 would index past its end.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231104, 1);
        sViewsWithIds.put(2131232125, 2);
        sViewsWithIds.put(2131231755, 3);
        sViewsWithIds.put(2131231655, 4);
        sViewsWithIds.put(2131230995, 5);
        sViewsWithIds.put(2131232116, 6);
        sViewsWithIds.put(2131230940, 7);
        sViewsWithIds.put(2131230899, 8);
        sViewsWithIds.put(2131231061, 9);
        sViewsWithIds.put(2131232034, 10);
        sViewsWithIds.put(2131231784, 11);
        sViewsWithIds.put(2131231624, 12);
        sViewsWithIds.put(2131232055, 13);
        sViewsWithIds.put(2131232022, 14);
        sViewsWithIds.put(2131232044, 15);
        sViewsWithIds.put(2131230905, 16);
        sViewsWithIds.put(2131232093, 17);
        sViewsWithIds.put(2131231614, 18);
        sViewsWithIds.put(2131232107, 19);
        sViewsWithIds.put(2131231072, 20);
        sViewsWithIds.put(2131231694, 21);
        sViewsWithIds.put(2131231616, 22);
        sViewsWithIds.put(2131231617, 23);
        sViewsWithIds.put(2131231618, 24);
        sViewsWithIds.put(2131231695, 25);
        sViewsWithIds.put(2131230941, 26);
        sViewsWithIds.put(2131230868, 27);
        sViewsWithIds.put(2131231626, 28);
        sViewsWithIds.put(2131231040, 29);
        sViewsWithIds.put(2131232016, 30);
        sViewsWithIds.put(2131231697, 31);
        sViewsWithIds.put(2131231002, 32);
        sViewsWithIds.put(2131231048, 33);
        sViewsWithIds.put(2131232104, 34);
        sViewsWithIds.put(2131231097, 35);
        sViewsWithIds.put(2131231003, 36);
        sViewsWithIds.put(2131231049, 37);
        sViewsWithIds.put(2131231098, 38);
        sViewsWithIds.put(2131231612, 39);
        sViewsWithIds.put(2131231619, 40);
        sViewsWithIds.put(2131230872, 41);
        sViewsWithIds.put(2131230871, 42);
        sViewsWithIds.put(2131232122, 43);
        sViewsWithIds.put(2131231687, 44);
        sViewsWithIds.put(2131230993, 45);
        sViewsWithIds.put(2131230975, 46);
        sViewsWithIds.put(2131232087, 47);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityComicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each view whose id is a key in
        // sViewsWithIds into the mapped slot; sIncludes is null, so no included layouts are
        // resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityComicDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 27 (Banner)
        // comes first and slot 2 (View) last. A slot whose id is absent from the layout stays null
        // despite the @NonNull fields, and a view of another type makes its cast throw
        // ClassCastException. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (Banner) bindings[27]
            , (Button) bindings[42]
            , (Button) bindings[41]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[16]
            , (CardView) bindings[7]
            , (CardView) bindings[26]
            , (EditText) bindings[46]
            , (FrameLayout) bindings[45]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[32]
            , (FrameLayout) bindings[36]
            , (ImageView) bindings[29]
            , (ImageView) bindings[33]
            , (ImageView) bindings[37]
            , (RatioImageView) bindings[9]
            , (ImageView) bindings[20]
            , (ImageView) bindings[35]
            , (ImageView) bindings[38]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[39]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[28]
            , (SpringScrollView) bindings[4]
            , (RelativeLayout) bindings[44]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[25]
            , (RecyclerView) bindings[31]
            , (SpringLayout) bindings[3]
            , (TagView) bindings[11]
            , (TextView) bindings[30]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (StretchTextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[47]
            , (TextView) bindings[17]
            , (TextView) bindings[34]
            , (TextView) bindings[19]
            , (View) bindings[6]
            , (View) bindings[43]
            , (View) bindings[2]
        );
        // Clearing the root's tag removes the marker mapBindings used to find it; setRootTag then
        // records this binding on the root view so it can be looked up from that view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value the field starts with by a single bit and asks for the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 exists because the layout declares no variables; the flag is assigned rather
        // than OR-ed, so repeated calls leave it at 1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and only asks the framework to run executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Holding the same lock as invalidateAll and executeBindings makes a flag written on
        // another thread visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as set while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change ever triggers a rebind; nothing is observed, since 0 was
        // passed as the local field count.
        return false;
    }



    @Override
    public void executeBindings() {
        // Only resets the flag, since no view value depends on any data; hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
