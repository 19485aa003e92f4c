/*
 * Builds HomeFragmentBinding2 from an inflated home layout. mapBindings fills a 19-slot array:
 * slot 0 is the root LinearLayout and VIEWS_WITH_IDS places views in slots 1 to 18. The private
 * constructor casts those slots into the parent's view parameters. A dirty-flag word, guarded by
 * synchronizing on the binding, records pending rebinds: invalidateAll sets it and executeBindings
 * clears it, with no variables or observable fields involved.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class HomeFragmentBindingImpl extends HomeFragmentBinding2  {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Stores one slot index per view id, and the private constructor must read the same
        // indexes. For instance, R.id.search_input maps to 3, so bindings[3] becomes the
        // searchInput EditText. R.id.recycler maps to 15 and becomes bookList.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.frame_container, 1);
        VIEWS_WITH_IDS.put(R.id.image_view, 2);
        VIEWS_WITH_IDS.put(R.id.search_input, 3);
        VIEWS_WITH_IDS.put(R.id.filter_button, 4);
        VIEWS_WITH_IDS.put(R.id.title_text_5, 5);
        VIEWS_WITH_IDS.put(R.id.actions_layout, 6);
        VIEWS_WITH_IDS.put(R.id.sort_panel, 7);
        VIEWS_WITH_IDS.put(R.id.clear_button, 8);
        VIEWS_WITH_IDS.put(R.id.tag_bar_2, 9);
        VIEWS_WITH_IDS.put(R.id.tag_panel, 10);
        VIEWS_WITH_IDS.put(R.id.recent_list, 11);
        VIEWS_WITH_IDS.put(R.id.second_card, 12);
        VIEWS_WITH_IDS.put(R.id.banner, 13);
        VIEWS_WITH_IDS.put(R.id.refresh_layout, 14);
        VIEWS_WITH_IDS.put(R.id.recycler, 15);
        VIEWS_WITH_IDS.put(R.id.scroll_container, 16);
        VIEWS_WITH_IDS.put(R.id.footer_layout, 17);
        VIEWS_WITH_IDS.put(R.id.second_list, 18);
    }
    // dirty flags; non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 id entries. Mapping a new id to index 19 would require
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type the layout gives that id. A mismatch throws
        // ClassCastException as soon as the binding is created.
        super(bindingComponent, root, 0
            , (com.melvitix.tool.widget.banner.Banner) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (com.melvitix.tool.widget.tag.TagView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // The root LinearLayout is kept only in this class, because the parent declares no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, since it marks the binding dirty and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 is also non-zero, so pending work is reported even before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables. Every id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Binding Implementation
    @Override
    public void executeBindings() {
        // There is nothing to apply to the views. Clearing the flags is the whole bind pass, after
        // which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
