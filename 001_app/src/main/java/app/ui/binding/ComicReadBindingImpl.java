/*
 * Finds the reading-screen views in an inflated layout and feeds them to ComicReadBinding. The
 * public constructor has mapBindings walk the view tree and fill a 28-slot array. VIEWS_WITH_IDS
 * places each view that has an id at a fixed index, and the root goes at index 0. The private
 * constructor then casts those slots into the parent's parameters. One dirty-flag word, guarded by
 * synchronizing on the binding, records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it. No variables or observable fields are involved.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ComicReadBindingImpl extends ComicReadBinding  {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Maps each view id to its slot in the bindings array, and the private constructor reads
        // the same index. Adding a view therefore means adding an entry here, raising the size
        // passed to mapBindings, and passing the slot to super. For example, R.id.page_recycler
        // maps to 2, so bindings[2] is cast to ComicView and passed as pageRecycler.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.refresh_layout, 1);
        VIEWS_WITH_IDS.put(R.id.page_recycler, 2);
        VIEWS_WITH_IDS.put(R.id.dim_view, 3);
        VIEWS_WITH_IDS.put(R.id.top_panel, 4);
        VIEWS_WITH_IDS.put(R.id.next_button, 5);
        VIEWS_WITH_IDS.put(R.id.ad_frame, 6);
        VIEWS_WITH_IDS.put(R.id.cover_image_2, 7);
        VIEWS_WITH_IDS.put(R.id.chapter_title, 8);
        VIEWS_WITH_IDS.put(R.id.chapter_panel, 9);
        VIEWS_WITH_IDS.put(R.id.menu_button, 10);
        VIEWS_WITH_IDS.put(R.id.prev_button, 11);
        VIEWS_WITH_IDS.put(R.id.side_panel, 12);
        VIEWS_WITH_IDS.put(R.id.right_panel, 13);
        VIEWS_WITH_IDS.put(R.id.settings_panel, 14);
        VIEWS_WITH_IDS.put(R.id.left_panel, 15);
        VIEWS_WITH_IDS.put(R.id.bottom_panel, 16);
        VIEWS_WITH_IDS.put(R.id.overlay_frame, 17);
        VIEWS_WITH_IDS.put(R.id.page_text, 18);
        VIEWS_WITH_IDS.put(R.id.catalog_button, 19);
        VIEWS_WITH_IDS.put(R.id.progress_seek_bar, 20);
        VIEWS_WITH_IDS.put(R.id.font_button, 21);
        VIEWS_WITH_IDS.put(R.id.toolbar, 22);
        VIEWS_WITH_IDS.put(R.id.brightness_button, 23);
        VIEWS_WITH_IDS.put(R.id.brightness_seek_bar, 24);
        VIEWS_WITH_IDS.put(R.id.mode_button, 25);
        VIEWS_WITH_IDS.put(R.id.back_button, 26);
        VIEWS_WITH_IDS.put(R.id.bookmark_button, 27);
    }
    // dirty flags; non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ComicReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length: slot 0 holds the root and slots 1 to 27 come from
        // VIEWS_WITH_IDS. Every mapped index must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS));
    }
    private ComicReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so nothing observable is tracked. Each cast must fit the
        // type of the view at that id in the layout, or a ClassCastException is thrown while the
        // binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.seldetia.mh.mvvm.view.widget.ComicView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.SeekBar) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[3]
            );
        // Slot 0 is the layout root, a FrameLayout. It is kept here because the parent class
        // declares no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag on the root view now that mapBindings has finished reading the view
        // tree.
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last, after every field is assigned, because it marks the binding dirty and
        // schedules executeBindings. The first bind pass therefore sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing 1 happens under the same lock that hasPendingBindings and executeBindings use. A
        // reader on another thread therefore sees either the old whole value or the new one.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than calling it at once, so several
        // invalidations before the rebind runs collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the initial -1 that exists before invalidateAll
            // runs. A newly built binding reports pending work until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Only clears the dirty flags, because there are no expressions to apply to the views.
        // After this, hasPendingBindings returns false until invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
