/*
 * Binds a layout whose LinearLayout root, three panels and one text view are mapped into a
 * five-slot array. The panels and text go to ThreePanelBinding and the root is kept here as
 * mboundView0. Nothing is data-bound, so dirtyFlags is the only state: invalidateAll sets it to 1
 * and schedules a rebind, and executeBindings sets it back to 0.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShanyanThirdPartyLayoutBinding extends ThreePanelBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slot numbers are the array indexes used below; slot 0 is the root, giving an array size
        // of 5.
        viewIdMap.put(R.id.text_view_3, 1);
        viewIdMap.put(R.id.panel_two, 2);
        viewIdMap.put(R.id.panel_three, 3);
        viewIdMap.put(R.id.panel_one, 4);
    }

    public ShanyanThirdPartyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    // Receives the mapped views so they can be passed to the base constructor.
    private ShanyanThirdPartyLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes panelOne, panelTwo, panelThree and captionText, so the slots go in the
        // order 4 (panel_one), 2 (panel_two), 3 (panel_three) and 1 (text_view_3).
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the transient -1, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
