/*
 * Binds task rows: an icon, a title followed by done/maximum counts, a description with one
 * substring coloured, and an action button styled by completion status. Only taps on the button
 * reach the listener, and the divider is hidden under the last row.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemTaskBinding;
import com.seldetia.mh.mvvm.model.bean.Task;
import app.ui.base.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

public class TaskAdapter extends BaseRecyclerAdapter<ItemTaskBinding, Task.Item> {

    public TaskAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task;
    }

    @Override
    public void bind(ItemTaskBinding binding, Task.Item item, int position) {
        Glide.with(getContext())
                .load(item.getIcon())
                .into(binding.ivIcon);

        // There is no separator between title and counts: title "Read" with 2 of 5 done gives
        // "Read2/5".
        String title = item.getTitle() + item.getComplete_num()
                + "/" + item.getMax_num();
        binding.tvTitle.setText(title);

        // 高亮显示
        int highlightStart = item.getDesc().indexOf(item.getHighlight());
        // indexOf finds only the first match, and when the highlight is absent the plain
        // description is shown. Example: "Read 3 comics" with highlight "3" colours index 5 to 6.
        if (highlightStart >= 0) {
            binding.tvDesc.setHighlightColor(ContextCompat.getColor(getContext(), 2131034467));
            SpannableString ss = new SpannableString(item.getDesc());
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), 2131034151)),
                    highlightStart, highlightStart + item.getHighlight().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvDesc.setText(ss);
        } else {
            binding.tvDesc.setText(item.getDesc());
        }

        // 按完成状态切换按钮样式
        switch (item.getComplete_status()) {
            // Statuses 0 and 1 differ only in button background; status 2 swaps the button for the
            // completed view. Other values leave both views as they were.
            case 0:
                binding.tvAction.setBackgroundResource(2131165356);
                binding.tvAction.setTextColor(ContextCompat.getColor(getContext(), 2131034460));
                binding.tvAction.setVisibility(View.VISIBLE);
                binding.completedView.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvAction.setBackgroundResource(2131165357);
                binding.tvAction.setTextColor(ContextCompat.getColor(getContext(), 2131034460));
                binding.tvAction.setVisibility(View.VISIBLE);
                binding.completedView.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvAction.setVisibility(View.GONE);
                binding.completedView.setVisibility(View.VISIBLE);
                break;
        }
        // The message text is set in every status, even when the button is hidden.
        binding.tvAction.setText(item.getMsg());
        binding.tvAction.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, binding, item, position);
            }
        });

        // Both branches set visibility because rows are recycled, and a reused last row would
        // otherwise keep its divider hidden at other positions.
        if (position == getItemCount() - 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }
    }
}
