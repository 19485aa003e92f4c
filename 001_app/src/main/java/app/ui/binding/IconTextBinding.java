/*
 * Concrete binding for the icon-and-title row: the root LinearLayout becomes infoLayout in the
 * base class, and the icon and title are found by id. Construction maps the views, clears the root
 * tag and attaches the binding to the root. It then schedules a rebind that only clears
 * dirtyFlags.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconTextBinding extends IconTextBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.icon_view, 1);
        viewIdToIndex.put(R.id.title_view, 2);
    }

    public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: icon_view at 1, title_view at 2 and the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
    }

    private IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]);
        // The root is reached through the inherited infoLayout field, because this class declares
        // no root field of its own.
        infoLayout.setTag(null);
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
        // Reports any variable id as set, while keeping no value.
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
