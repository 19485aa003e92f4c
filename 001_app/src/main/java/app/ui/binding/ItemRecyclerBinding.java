/*
 * Wraps a layout holding a single RecyclerView and provides a static inflate for it.
 */
package app.ui.binding;

import com.seldetia.mh.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemRecyclerBinding extends ViewDataBinding {
    public ItemRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static ItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates R.layout.dialog_app_store detached, with a null parent and no attaching, using
        // the default component. The caller must add binding.getRoot() to a parent or window
        // itself.
        return (ItemRecyclerBinding) inflateInternal(inflater, R.layout.dialog_app_store, null, false, DataBindingUtil.getDefaultComponent());
    }
}
