/*
 * Fills TabPagerBase's fields from a layout whose root is a FrameLayout kept here as frame, with
 * no variables or observed fields. mapBindings puts the root in slot 0 and seven id-matched views
 * in slots 1 to 7. The private constructor passes them on by slot, then untags the root, ties the
 * binding to the view and marks it dirty. executeBindings only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seldetia.mh.R;

public class TabPagerBinding extends TabPagerBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout frame;

    static {
        INCLUDES = null;
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.layout, 1);
        VIEW_INDICES.put(R.id.frame_second, 2);
        VIEW_INDICES.put(R.id.pager, 3);
        VIEW_INDICES.put(R.id.frame_container, 4);
        VIEW_INDICES.put(R.id.frame_third, 5);
        VIEW_INDICES.put(R.id.tabs, 6);
        // Slot 7 is cast to ImageView for the icon field, so that id must name an ImageView in the
        // layout or the cast fails.
        VIEW_INDICES.put(R.id.second_edit_text, 7);
    }

    public TabPagerBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Size 8 covers the root plus slots 1 to 7.
        this(component, view, mapBindings(component, view, 8, INCLUDES, VIEW_INDICES));
    }

    private TabPagerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // By slot: frameFirst 4 (frame_container), frameSecond 2, frameThird 5, icon 7, layout 1,
        // tabs 6 and pager 3.
        super(component, view, 0, (FrameLayout) bindings[4], (FrameLayout) bindings[2], (FrameLayout) bindings[5], (ImageView) bindings[7], (LinearLayout) bindings[1], (TabLayout) bindings[6], (ViewPager) bindings[3]);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
