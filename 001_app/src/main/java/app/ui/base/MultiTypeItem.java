package app.ui.base;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

/**
 * One row of a BaseMultiTypeAdapter: its own layout, bound from its data in bindData().
 */
public abstract class MultiTypeItem<T, B extends ViewDataBinding> {

    public T data;
    /**
     * binding and context are set by the adapter just before each bindData; both are null until
     * the first bind.
     */
    public B binding;
    public Context context;

    public MultiTypeItem(T data) {
        this.data = data;
    }

    public abstract int getLayoutId();

    public abstract void bindData();
}
