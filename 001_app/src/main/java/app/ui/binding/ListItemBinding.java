/*
 * Binds a list-row layout that holds its own RecyclerView to RecyclerPanelBinding's views. The
 * public constructor maps nine slots; the private one passes slots 1 to 8 up and keeps the root
 * LinearLayout from slot 0 as rootLayout. The binding is then marked dirty and a pass is
 * requested, and that pass only resets dirtyFlags.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemBinding extends RecyclerPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray idMap;
    public long dirtyFlags;
    /**
     * The root row from slot 0; the ConstraintLayout passed up from slot 4 (R.id.root_2) is a
     * separate inner view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        // These slot numbers decide the indices the constructor casts, so changing one means
        // changing its matching cast.
        sparseIntArray.put(R.id.frame_container, 1);
        idMap.put(R.id.image_one, 2);
        idMap.put(R.id.recycler, 3);
        idMap.put(R.id.root_2, 4);
        idMap.put(R.id.image_two_2, 5);
        idMap.put(R.id.text_title, 6);
        idMap.put(R.id.text_price, 7);
        idMap.put(R.id.text_view_2, 8);
    }

    public ListItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, includes, idMap));
    }

    // Receives the views mapped once from the layout
    private ListItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Order follows the superclass parameters: the ConstraintLayout from slot 4 goes first,
        // then the FrameLayout from slot 1, the ImageViews from slots 2 and 5, the RecyclerView
        // from slot 3 and the TextViews from slots 6, 7 and 8.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[4], (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[5], (RecyclerView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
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

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
