/*
 * Binds a card layout to TextTripleBinding's three labels. mapBindings fills seven slots, 1 to 6
 * from idMap and 0 with the root FrameLayout kept here. The constructor then passes the image,
 * four labels and a plain View up and queues a first pass. Binding state is the single dirtyFlags
 * word, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCardBinding extends TextTripleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray idMap;
    public long dirtyFlags;
    @NonNull
    public final FrameLayout frameLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.view2, 1);
        idMap.put(R.id.image_view, 2);
        idMap.put(R.id.text_view_3, 3);
        idMap.put(R.id.text_view4, 4);
        idMap.put(R.id.text_view_2, 5);
        idMap.put(R.id.title_one, 6);
    }

    public ItemCardBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, includes, idMap));
    }

    // Receives the views mapped once from the layout
    private ItemCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Trace: bindings[6] (R.id.title_one) is the second TextView argument and becomes
        // textSubtitle, bindings[4] (R.id.text_view4) becomes textDate and bindings[5]
        // (R.id.text_view_2) becomes textTitle.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (View) bindings[1]);
        this.dirtyFlags = -1;
        FrameLayout frameLayout2 = (FrameLayout) bindings[0];
        this.frameLayout = frameLayout2;
        frameLayout2.setTag(null);
        setRootTag(view);
        // Runs last, after every field is assigned and the root is tagged, so the first pass finds
        // the binding fully built.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Reads under the same lock that invalidateAll and executeBindings write with.
     */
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
     * No field is observed, so this never asks for a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
