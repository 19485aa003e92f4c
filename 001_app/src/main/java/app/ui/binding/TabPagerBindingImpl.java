/*
 * Binds a seven-view tab layout with a FrameLayout root to TabPagerBinding2. Ids map to slots 1 to
 * 6, and mapBindings fills the array. The private constructor casts the six inner views into the
 * base constructor and keeps the root as rootFrame. invalidateAll sets dirtyFlags and
 * executeBindings clears it.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TabPagerBindingImpl extends TabPagerBinding2  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // For example, tabs maps to 4, so slot 4 is cast to TabLayout and becomes tabLayout.
        // layout maps to 1 and is passed as rightPanel.
        viewIdToIndex.put(R.id.layout, 1);
        viewIdToIndex.put(R.id.left_panel_2, 2);
        viewIdToIndex.put(R.id.frame_third, 3);
        viewIdToIndex.put(R.id.tabs, 4);
        viewIdToIndex.put(R.id.title_text_6, 5);
        viewIdToIndex.put(R.id.pager, 6);
    }
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public TabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six id entries plus the root make the array size 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
    }
    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // The root is slot 0 and has no base field, so it is stored here, and its tag is cleared
        // before setRootTag.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings, which only resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears pending state. No view values are computed.
            this.dirtyFlags = 0;
        }
    }
}
