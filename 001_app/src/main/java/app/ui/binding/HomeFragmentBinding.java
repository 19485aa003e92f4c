/*
 * Binds the home page layout to HomeBannerBinding's view fields. The public constructor has
 * mapBindings walk the view tree once into a 38-slot array, using idMap to put each known view id
 * in a fixed slot; the private constructor casts the slots and passes them up, then tags the root
 * and marks the binding dirty. With no variables and no observed fields, a rebind pass only clears
 * dirtyFlags, which hasPendingBindings reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melvitix.tool.widget.RatioImageView;
import com.melvitix.tool.widget.banner.Banner;
import com.melvitix.tool.widget.tag.TagView;
import com.seldetia.mh.R;

public class HomeFragmentBinding extends HomeBannerBinding {

    /**
     * Null because the layout includes no other binding layouts for mapBindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its array slot; slot 0 is left out and read by the constructor as the
     * root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray idMap;
    /**
     * Guarded by synchronized (this): nonzero means a rebind is due, zero means none.
     */
    public long dirtyFlags;
    /**
     * The root from slot 0, separate from the inherited rootLayout, which is the view with
     * R.id.root_layout in slot 15.
     */
    @NonNull
    public final ConstraintLayout rootLayout2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.refresh_layout, 1);
        idMap.put(R.id.scroll_view, 2);
        idMap.put(R.id.scroll_image, 3);
        idMap.put(R.id.frame_layout3, 4);
        idMap.put(R.id.first_card, 5);
        idMap.put(R.id.cover_image, 6);
        idMap.put(R.id.subtitle_text, 7);
        idMap.put(R.id.title_text, 8);
        idMap.put(R.id.tag_bar, 9);
        idMap.put(R.id.desc_text, 10);
        idMap.put(R.id.third_card, 11);
        idMap.put(R.id.linear_layout2, 12);
        idMap.put(R.id.text_view4, 13);
        idMap.put(R.id.info_text, 14);
        idMap.put(R.id.root_layout, 15);
        idMap.put(R.id.extra_text, 16);
        idMap.put(R.id.image_view5, 17);
        idMap.put(R.id.first_list, 18);
        idMap.put(R.id.caption_text, 19);
        idMap.put(R.id.second_card, 20);
        idMap.put(R.id.banner, 21);
        idMap.put(R.id.footer_layout, 22);
        idMap.put(R.id.image_view, 23);
        idMap.put(R.id.text_view, 24);
        idMap.put(R.id.second_list, 25);
        idMap.put(R.id.first_frame, 26);
        idMap.put(R.id.image_view2, 27);
        idMap.put(R.id.note_text, 28);
        idMap.put(R.id.image_view6, 29);
        idMap.put(R.id.second_frame, 30);
        idMap.put(R.id.fab_image1, 31);
        idMap.put(R.id.fab_image2, 32);
        idMap.put(R.id.linear_layout, 33);
        idMap.put(R.id.header_layout, 34);
        idMap.put(R.id.fab_image3, 35);
        idMap.put(R.id.label_text, 36);
        idMap.put(R.id.count_text, 37);
    }

    public HomeFragmentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 38 is one more than the highest slot in idMap (37), so every mapped view has room.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 38, includes, idMap));
    }

    // Receives the views mapped once from the layout
    private HomeFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each slot is cast to its parameter's type: R.id.title_text maps to 8, bindings[8] goes
        // in as textView2 and becomes titleText. A view whose type differs from its cast throws
        // ClassCastException here.
        super(dataBindingComponent, view, 0, (Banner) bindings[21], (ConstraintLayout) bindings[15], (CardView) bindings[5], (CardView) bindings[20], (CardView) bindings[11], (FrameLayout) bindings[26], (FrameLayout) bindings[30], (ImageView) bindings[23], (ImageView) bindings[27], (ImageView) bindings[31], (RatioImageView) bindings[6], (ImageView) bindings[17], (ImageView) bindings[29], (ImageView) bindings[32], (ImageView) bindings[35], (ImageView) bindings[3], (LinearLayout) bindings[33], (LinearLayout) bindings[12], (LinearLayout) bindings[22], (LinearLayout) bindings[34], (NestedScrollView) bindings[2], (RecyclerView) bindings[18], (RecyclerView) bindings[25], (SmartRefreshLayout) bindings[1], (TagView) bindings[9], (TextView) bindings[24], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[19], (TextView) bindings[37], (TextView) bindings[36], (TextView) bindings[14], (TextView) bindings[28], (TextView) bindings[16], (FrameLayout) bindings[4]);
        // All bits set, so the binding reads as pending at once; invalidateAll below replaces it
        // with 1.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout2 = constraintLayout;
        // Clears the tag the mapper read from the root.
        constraintLayout.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * No variables exist, so a pass has nothing to write to views and only marks the work done.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The flag is set under the lock before requestRebind schedules the pass, so
     * hasPendingBindings already reports the work.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so a change report never marks the binding dirty.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is stored; true is returned for every id and value, null included.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
