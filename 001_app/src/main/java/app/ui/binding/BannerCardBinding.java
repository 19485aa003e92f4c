/*
 * Concrete binding for the banner card layout: it finds the banner by id and treats the root as
 * the card view, then runs a rebind cycle with no expressions. setVariable accepts any id and
 * onFieldChange reports nothing, so the only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.banner.Banner;
import com.seldetia.mh.R;

public class BannerCardBinding extends BannerCardBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.banner, 1);
    }

    public BannerCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 1 holds the banner from viewIdToIndex, and index 0 holds the root,
        // which becomes cardView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdToIndex));
    }

    private BannerCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Banner) bindings[1]
                , (CardView) bindings[0]);
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root.
        cardView.setTag(null);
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
