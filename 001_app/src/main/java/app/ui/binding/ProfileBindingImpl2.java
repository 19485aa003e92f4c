/*
 * Binds a sixteen-view profile layout with a LinearLayout root to ProfileBaseBinding. The static
 * table maps each view id to a slot, and mapBindings fills a 16-element array from the view tree
 * with the root at slot 0. The private constructor casts the slots into the base constructor's
 * fixed order. The root has no base field, so this class keeps it as rootLayout. dirtyFlags,
 * guarded by the object lock, is the only other state.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ProfileBindingImpl2 extends ProfileBaseBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // Slot numbers do not follow argument order. For example, header_layout_2 maps to 15, and
        // slot 15 becomes the first argument, headerLayout.
        viewIdToIndex.put(R.id.frame_container, 1);
        viewIdToIndex.put(R.id.image_one, 2);
        viewIdToIndex.put(R.id.actions_layout, 3);
        viewIdToIndex.put(R.id.overlay_layout, 4);
        viewIdToIndex.put(R.id.footer_text, 5);
        viewIdToIndex.put(R.id.icon_image2, 6);
        viewIdToIndex.put(R.id.side_layout, 7);
        viewIdToIndex.put(R.id.title_text_3, 8);
        viewIdToIndex.put(R.id.image_view5_2, 9);
        viewIdToIndex.put(R.id.content_layout, 10);
        viewIdToIndex.put(R.id.subtitle_text_3, 11);
        viewIdToIndex.put(R.id.image_view4, 12);
        viewIdToIndex.put(R.id.footer_layout_2, 13);
        viewIdToIndex.put(R.id.caption_text_2, 14);
        viewIdToIndex.put(R.id.header_layout_2, 15);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ProfileBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen id entries plus the root slot make the array size 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdToIndex));
    }
    private ProfileBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five ConstraintLayouts come first (slots 15, 10, 13, 7 and 4), then the frame from
        // slot 1, the image views, the action row and the texts, matching the base parameter
        // order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root LinearLayout. It is kept here, and its tag is cleared before
        // setRootTag.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever the flag is nonzero, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is assigned, and the call reports success for every id.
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
            // Reset under the lock, so a concurrent hasPendingBindings sees either the old value
            // or 0.
            this.dirtyFlags = 0;
        }
    }
}
