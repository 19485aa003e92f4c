/*
 * Fills EditRoundFormBase's fields from a layout whose outer root is a LinearLayout, kept here as
 * contentLayout; the superclass's ConstraintLayout root is an inner view. mapBindings collects the
 * outer root into slot 0 and ten id-matched views into slots 1 to 10. The private constructor
 * distributes them by slot, then untags the outer root, ties the binding to the view and marks it
 * dirty. No variables or observed fields exist, so executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RoundImageView;
import com.seldetia.mh.R;

public class EditRoundFormBinding extends EditRoundFormBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_INDICES;
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout contentLayout;

    static {
        INCLUDES = null;
        VIEW_INDICES = new SparseIntArray();
        VIEW_INDICES.put(R.id.frame_container, 1);
        VIEW_INDICES.put(R.id.image_one, 2);
        VIEW_INDICES.put(R.id.text_second_3, 3);
        // The view with id root takes slot 4, not slot 0, so it is an inner ConstraintLayout
        // rather than the inflated root.
        VIEW_INDICES.put(R.id.root, 4);
        VIEW_INDICES.put(R.id.round_icon, 5);
        VIEW_INDICES.put(R.id.image_view5, 6);
        VIEW_INDICES.put(R.id.edit_first_2, 7);
        VIEW_INDICES.put(R.id.edit_second_2, 8);
        VIEW_INDICES.put(R.id.text_third_2, 9);
        VIEW_INDICES.put(R.id.text_first_3, 10);
    }

    public EditRoundFormBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Size 11 is the root slot plus the highest index, 10.
        this(component, view, mapBindings(component, view, 11, INCLUDES, VIEW_INDICES));
    }

    private EditRoundFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Traced by slot: root 4, editFirst 7, editSecond 8, frame 1, icon 2, the second ImageView
        // 6, roundIcon 5, and the text views 10, 3 and 9 for first, second and third.
        super(component, view, 0, (ConstraintLayout) bindings[4], (EditText) bindings[7], (EditText) bindings[8], (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[6], (RoundImageView) bindings[5], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[9]);
        this.contentLayout = (LinearLayout) bindings[0];
        // The tag is cleared on the outer LinearLayout in slot 0, not on the superclass's root.
        this.contentLayout.setTag(null);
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
