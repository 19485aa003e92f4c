package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the reading screen with no variables. All 27 child views are found by id, and the
 * FrameLayout root is kept locally.
 */
public class ComicReadBindingImpl extends ComicReadBinding  {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 27 map one id each, and slot 0 is the root.
        VIEWS_WITH_IDS.put(2131231138, 1);
        VIEWS_WITH_IDS.put(2131230864, 2);
        VIEWS_WITH_IDS.put(2131231463, 3);
        VIEWS_WITH_IDS.put(2131230907, 4);
        VIEWS_WITH_IDS.put(2131230961, 5);
        VIEWS_WITH_IDS.put(2131231178, 6);
        VIEWS_WITH_IDS.put(2131231179, 7);
        VIEWS_WITH_IDS.put(2131231180, 8);
        VIEWS_WITH_IDS.put(2131231177, 9);
        VIEWS_WITH_IDS.put(2131230955, 10);
        VIEWS_WITH_IDS.put(2131230985, 11);
        VIEWS_WITH_IDS.put(2131230815, 12);
        VIEWS_WITH_IDS.put(2131230817, 13);
        VIEWS_WITH_IDS.put(2131230819, 14);
        VIEWS_WITH_IDS.put(2131230816, 15);
        VIEWS_WITH_IDS.put(2131230818, 16);
        VIEWS_WITH_IDS.put(2131231019, 17);
        VIEWS_WITH_IDS.put(2131231424, 18);
        VIEWS_WITH_IDS.put(2131230951, 19);
        VIEWS_WITH_IDS.put(2131231079, 20);
        VIEWS_WITH_IDS.put(2131230952, 21);
        VIEWS_WITH_IDS.put(2131230833, 22);
        VIEWS_WITH_IDS.put(2131230944, 23);
        VIEWS_WITH_IDS.put(2131231078, 24);
        VIEWS_WITH_IDS.put(2131230945, 25);
        VIEWS_WITH_IDS.put(2131230946, 26);
        VIEWS_WITH_IDS.put(2131230947, 27);
    }
    // dirty flags; non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ComicReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 ids plus the root give 28 slots. The highest index used below is 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS));
    }
    private ComicReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not numeric order. For example,
        // sidePanel is slot 12 and leftPanel is slot 15. Every one of the 27 slots is used once.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.seldetia.mh.mvvm.view.widget.ComicView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.SeekBar) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[3]
            );
        // The root is cast separately because the base class does not take it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit. The bind pass later clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock that guards writes to the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id reports as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this never asks for a rebind.
        return false;
    }

    // Binding Implementation
    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bind step only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
