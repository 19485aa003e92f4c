/*
 * Binds category tag rows with a single selection: the selected label is bold with its icon
 * visible, and the rest are normal with the icon hidden. checkedStates mirrors items with one flag
 * each, and setData resets it to all false together with selectedPosition. setSelected moves the
 * flag and redraws the old and new rows. TagClickListener reports clicks only for rows other than
 * the selected one and does not change the selection itself.
 */
package app.list.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;

import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.IconLabelItemBinding;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseRecyclerAdapter {
    public List<Boolean> checkedStates = new ArrayList<>();
    /**
     * -1 means no tag is selected; setData restores this.
     */
    public int selectedPosition = -1;

    public TagAdapter(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, int position) {
        IconLabelItemBinding binding = (IconLabelItemBinding) viewBinding;
        String text = (String) item;
        binding.label.setText(text);

        boolean isChecked = checkedStates.get(position);
        if (isChecked) {
            binding.label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.icon.setVisibility(View.GONE);
        }

        binding.rootLayout.setOnClickListener(new TagClickListener(this, position, binding, text));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_category_tag;
    }

    @Override
    public void setData(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();

        checkedStates.clear();
        for (Object item : items) {
            checkedStates.add(false);
        }

        selectedPosition = -1;
    }

    public void setSelected(int position) {
        if (position >= getItemCount()) {
            return;
        }
        // Reselecting the current tag does nothing, so no redraw happens.
        if (position != selectedPosition) {
            if (selectedPosition >= 0) {
                checkedStates.set(selectedPosition, false);
                notifyItemChanged(selectedPosition);
            }
            checkedStates.set(position, true);
            notifyItemChanged(position);
            selectedPosition = position;
        }
    }

}
