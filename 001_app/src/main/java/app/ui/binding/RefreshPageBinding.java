/*
 * Binds a refreshable page layout to RefreshListBinding2's fields. The public constructor maps
 * eleven slots through idMap; the private one casts slots 1 to 10 into the base constructor, keeps
 * the root RelativeLayout from slot 0 as rootLayout, then marks the binding dirty and schedules a
 * pass. That pass resets dirtyFlags and nothing else, since no variables or observed fields exist.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.mh.mvvm.view.widget.SpaceRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldetia.mh.R;

public class RefreshPageBinding extends RefreshListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray idMap;
    public long dirtyFlags;
    /**
     * Root view from slot 0, the only view this class keeps beyond the inherited fields.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        sparseIntArray.put(R.id.refresh_layout, 1);
        idMap.put(R.id.recycler, 2);
        idMap.put(R.id.scroll_container, 3);
        idMap.put(R.id.footer_layout, 4);
        idMap.put(R.id.image_view, 5);
        idMap.put(R.id.text_view, 6);
        idMap.put(R.id.second_list, 7);
        idMap.put(R.id.linear_layout, 8);
        idMap.put(R.id.tip_icon, 9);
        idMap.put(R.id.tip_body_text, 10);
    }

    public RefreshPageBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, includes, idMap));
    }

    // Receives the views mapped once from the layout
    private RefreshPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Trace: R.id.tip_body_text maps to 10, and bindings[10] is the third TextView argument,
        // so it becomes countText; R.id.recycler (slot 2) is cast to SpaceRecyclerView for
        // spaceList, while R.id.second_list (slot 7) becomes recyclerView. A slot whose view type
        // differs from its cast throws ClassCastException.
        super(dataBindingComponent, view, 0, (ImageView) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[4], (NestedScrollView) bindings[3], (SpaceRecyclerView) bindings[2], (RecyclerView) bindings[7], (SmartRefreshLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[10]);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        // Drops the tag the mapper read from the root.
        relativeLayout.setTag(null);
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

    /**
     * The flag is written under the lock before the rebind is requested.
     */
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
