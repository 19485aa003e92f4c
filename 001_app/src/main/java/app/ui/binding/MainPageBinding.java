/*
 * Concrete binding for the main page: its RelativeLayout root becomes contentLayout in the base,
 * and the frame container, bottom navigation bar and book view are found by id. It binds no
 * expressions. The whole cycle is invalidateAll setting dirtyFlags to 1 and executeBindings
 * resetting it to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.mvvm.view.widget.OpenBookView;
import com.melvitix.tool.widget.BottomNavigationBar;
import com.seldetia.mh.R;

public class MainPageBinding extends MainPageBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.frame_container, 1);
        viewIdToIndex.put(R.id.bottom_nav_bar, 2);
        viewIdToIndex.put(R.id.open_book_view, 3);
    }

    public MainPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: three mapped ids at 1 to 3 and the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    private MainPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The bar comes from slot 2, the frame from 1, the book view from 3 and the root from 0,
        // in the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (BottomNavigationBar) bindings[2]
                , (FrameLayout) bindings[1]
                , (OpenBookView) bindings[3]
                , (RelativeLayout) bindings[0]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run after the scheduled rebind.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
