/*
 * Concrete binding for a header row whose ConstraintLayout root holds an icon and a label, all
 * passed to the IconLabelItemBinding base. The base stores the root as rootLayout, and this class
 * clears that view's tag and tags the root with the binding. After that it runs the same
 * dirty-flag cycle, with no expressions.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardHeaderBinding extends IconLabelItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewIdToIndex.put(R.id.text_view, 1);
        viewIdToIndex.put(R.id.image_view, 2);
    }

    public CardHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 1 is the text view, 2 the image view and 0 the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
    }

    private CardHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]);
        rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once all fields are assigned; the rebind it requests only resets
        // dirtyFlags.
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
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so this
        // always answers that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
