/*
 * Binds a five-view card whose root is a LinearLayout to TagCardBinding2. The root (slot 0) is
 * passed as badgeLayout, so the badge layout and the root are the same view. The ids fill slots 1
 * to 4, and dirtyFlags tracks pending rebinds.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TagCardBindingImpl extends TagCardBinding2  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        includedLayouts = null;
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.image_view, 1);
        viewIdToIndex.put(R.id.empty_text, 2);
        viewIdToIndex.put(R.id.tag_bar, 3);
        viewIdToIndex.put(R.id.desc_text, 4);
    }

    public TagCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four id entries plus the root give an array size of 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }
    private TagCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (desc_text) becomes subtitleText, and slot 2 (empty_text) becomes titleText.
        super(bindingComponent, root, 0
            , (com.melvitix.tool.widget.RatioImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melvitix.tool.widget.tag.TagView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // badgeLayout is the root, so clearing its tag and calling setRootTag act on the same
        // view.
        this.badgeLayout.setTag(null);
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
                // Nonzero means a rebind is pending, including the starting value of -1.
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id while storing nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0, so hasPendingBindings returns false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
