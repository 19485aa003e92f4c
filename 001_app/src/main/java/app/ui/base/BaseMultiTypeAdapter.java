/*
 * Shows a mixed list in a RecyclerView where each item picks its own layout. getItemViewType
 * returns the item's layout id, onCreateViewHolder inflates that id through data binding, and
 * onBindViewHolder gives the item the holder's binding and the adapter's context before calling
 * its bindData().
 */
package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of MultiTypeItems of different layouts; the layout id is the view type.
 */
public class BaseMultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<MultiTypeItem> items = new ArrayList<>();

    public BaseMultiTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * data must not be null. The old items are dropped and every row is rebound.
     */
    public void setData(List<? extends MultiTypeItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void add(MultiTypeItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(List<? extends MultiTypeItem> data) {
        // Example: with 10 items and 5 added, rows 10 to 14 are announced as inserted.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the root. Items with the
        // same layout id reuse each other's holders.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MultiTypeItem item = items.get(position);
        // These are set again on every bind, so an item's binding is the view it was last bound
        // to, and that view may since have been recycled for another item.
        item.context = context;
        item.binding = DataBindingUtil.getBinding(holder.itemView);
        item.bindData();
    }
}
