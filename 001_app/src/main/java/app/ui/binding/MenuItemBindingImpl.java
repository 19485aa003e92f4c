/*
 * Binds a five-view layout, a FrameLayout root with an ImageView and three TextViews, to
 * ImageCaptionBinding. Ids map to slots 1 to 4, and mapBindings fills the array with the root at
 * slot 0. The private constructor casts each slot into the base constructor. dirtyFlags is the
 * only state, and executeBindings resets it.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MenuItemBindingImpl extends ImageCaptionBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        // An array size of 5 covers these four slots plus the root in slot 0.
        viewIdToIndex.put(R.id.image, 1);
        viewIdToIndex.put(R.id.text_view4, 2);
        viewIdToIndex.put(R.id.title_two, 3);
        viewIdToIndex.put(R.id.caption_text_3, 4);
    }

    public MenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }
    private MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 are passed in that order, so caption_text_3 comes before title_two among
        // the TextView arguments.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // frame is the base field holding slot 0, the root. Its tag is cleared, then setRootTag
        // links this binding to it.
        this.frame.setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored, and true is returned for any id.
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
            // Clears the pending flag. There are no bound expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
