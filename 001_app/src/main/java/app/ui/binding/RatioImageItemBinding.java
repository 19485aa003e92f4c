/*
 * Binds a cover-image item layout to RatioImageBinding2's fields. mapBindings fills four slots,
 * and this class declares no root field of its own: the root LinearLayout in slot 0 becomes the
 * inherited container. The rebind methods only set and clear dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;
import com.seldetia.mh.R;

public class RatioImageItemBinding extends RatioImageBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.image_view, 1);
        idMap.put(R.id.empty_text, 2);
        idMap.put(R.id.text_first_5, 3);
    }

    public RatioImageItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includes, idMap));
    }

    // Receives the views mapped once from the layout
    private RatioImageItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // bindings[3] (R.id.text_first_5) goes in first and becomes titleText, bindings[2]
        // (R.id.empty_text) becomes subtitleText, and bindings[0], the root, becomes container.
        super(dataBindingComponent, view, 0, (RatioImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // The root is reached through container, so this relies on slot 0 being passed as that
        // argument.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so this is false whatever changes.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every id and value, null included, is accepted without being stored.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
