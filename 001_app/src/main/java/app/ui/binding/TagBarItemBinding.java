/*
 * Passes the views of a card layout to TaggedCardBaseBinding, with no variables or observed
 * fields. mapBindings collects the root into slot 0 and six id-matched views into slots 1 to 6.
 * The private constructor casts each slot to the type the superclass takes, then clears the tag on
 * the superclass's rootLayout, ties the binding to the view and marks it dirty. executeBindings
 * only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;
import com.melvitix.tool.widget.tag.TagView;
import com.seldetia.mh.R;

public class TagBarItemBinding extends TaggedCardBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.cover_card, 1);
        VIEW_INDICES.put(R.id.image_view, 2);
        VIEW_INDICES.put(R.id.empty_text, 3);
        VIEW_INDICES.put(R.id.tag_bar, 4);
        VIEW_INDICES.put(R.id.desc_text, 5);
        VIEW_INDICES.put(R.id.info_layout, 6);
    }

    public TagBarItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Size 7 is the root slot plus the highest index, 6.
        this(component, view, mapBindings(component, view, 7, INCLUDES, VIEW_INDICES));
    }

    private TagBarItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Argument order by slot: root 0, card 1, RatioImageView 2, LinearLayout 6 (info_layout),
        // TagView 4, then the TextViews 5 (desc_text) and 3 (empty_text); the two TextViews are
        // told apart only by position.
        super(component, view, 0, (ConstraintLayout) bindings[0], (CardView) bindings[1], (RatioImageView) bindings[2], (LinearLayout) bindings[6], (TagView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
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
        // No observed fields exist, so any id returns false.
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
