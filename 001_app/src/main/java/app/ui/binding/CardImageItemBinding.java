/*
 * Fills the view fields of CoverCardBaseBinding from a layout whose views are found by id, with no
 * binding variables or observed fields. The public constructor gathers the views into an array
 * with mapBindings, and the private one passes them on by slot. It then ties the binding to its
 * view and marks it dirty. The dirty flag is the only state, and executeBindings just resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;
import com.seldetia.mh.R;

public class CardImageItemBinding extends CoverCardBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        // Each id maps to a slot in the array mapBindings returns; slot 0 holds the root, so the
        // ids take slots 1 to 5.
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.image_view, 1);
        VIEW_INDICES.put(R.id.cover_card, 2);
        VIEW_INDICES.put(R.id.cover_image, 3);
        VIEW_INDICES.put(R.id.text_vi, 4);
        VIEW_INDICES.put(R.id.text_first_5, 5);
    }

    public CardImageItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Size 6 covers the root at slot 0 plus the highest index, 5.
        this(component, view, mapBindings(component, view, 6, INCLUDES, VIEW_INDICES));
    }

    private CardImageItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are not in argument order: the CardView is slot 2 (cover_card) and the ImageView
        // slot 1 (image_view), so editing the index map changes which view each parameter gets.
        super(component, view, 0, (ConstraintLayout) bindings[0], (CardView) bindings[2], (ImageView) bindings[1], (RatioImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings.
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
