/*
 * Backs a one-layout RecyclerView list. Every holder is inflated from getLayoutId() through data
 * binding, and onBindViewHolder fetches that binding from the item view and passes it, with the
 * item and position, to the subclass's bind(). setData, addData and clearData change items and
 * tell the RecyclerView which rows changed. The click listener is only stored here, for subclasses
 * to call from bind().
 */
package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items of one layout (getLayoutId()), each bound through its data binding in bind().
 */
public abstract class BaseRecyclerAdapter<B extends ViewDataBinding, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<T> items = new ArrayList<>();
    public OnItemClickListener<B, T> listener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract void bind(B binding, T item, int position);

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * A null list leaves the adapter empty instead of throwing.
     */
    public void setData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Example: 3 items plus 4 new ones announces rows 3 to 6. data must not be null here.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<B, T> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row has the default view type, so any holder carries a binding of getLayoutId()'s
        // class B.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        bind(binding, items.get(position), position);
    }

    public interface OnItemClickListener<B, T> {
        void onItemClick(View view, B binding, T item, int position);
    }
}
