/*
 * Binds the chapter rows of a catalog, choosing each row's icon and title color from the chapter's
 * status, purchase and read flags and from the signed-in user in AppState. checkedStates holds one
 * flag per item alongside the index of the single selected row. setData rebuilds those flags to
 * all false, and setSelected moves the highlight, marks the chapter as read and redraws both
 * affected rows. bind reads checkedStates by position, so items must arrive through setData before
 * rows are bound.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.ChapterList;

import app.state.AppState;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.binding.IconTextBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends BaseRecyclerAdapter {
    /**
     * Indexed like items; after setSelected only selectedPosition holds true.
     */
    public List<Boolean> checkedStates = new ArrayList<>();
    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;

    public ChapterAdapter(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewDataBinding viewBinding, Object item, int position) {
        IconTextBaseBinding binding = (IconTextBaseBinding) viewBinding;
        ChapterList chapter = (ChapterList) item;

        // The icon appears only for status-1 chapters, and only when a user is signed in.
        if (chapter.getStatus() == 1 && AppState.userInfo != null) {
            binding.iconView.setVisibility(View.VISIBLE);
        } else {
            binding.iconView.setVisibility(View.GONE);
        }

        // Unbought chapters show the read icon for users whose isvip value exceeds 1 and the lock
        // icon otherwise; bought chapters always show the read icon.
        if (chapter.getIs_buy() != 1) {
            if (AppState.userInfo != null && AppState.userInfo.getIsvip() > 1) {
                binding.iconView.setImageResource(R.drawable.read);
            } else {
                binding.iconView.setImageResource(R.drawable.lock);
            }
        } else {
            binding.iconView.setImageResource(R.drawable.read);
        }

        binding.titleView.setText(chapter.getTitle());
        // Color priority: the selected row gets the highlight color; otherwise a read chapter that
        // is free (status 0) or bought is greyed, and anything else keeps the default color.
        if (checkedStates.get(position)) {
            binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.colorf3aa3c));
        } else {
            if (chapter.getIs_read() == 1 && (chapter.getStatus() == 0 || chapter.getIs_buy() == 1)) {
                binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.color7e7e7e));
            } else {
                binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.color343434));
            }
        }
        binding.infoLayout.setOnClickListener(new ChapterClickListener(this, binding, chapter, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_catalog;
    }


    /**
     * Out-of-range positions are ignored. Otherwise the old selection is cleared and redrawn, the
     * new row is flagged and its chapter marked read, so it greys out once another row is chosen.
     */
    public void setSelected(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        if (selectedPosition >= 0) {
            checkedStates.set(selectedPosition, false);
            notifyItemChanged(selectedPosition);
        }
        checkedStates.set(position, true);
        ChapterList data = (ChapterList) getItem(position);
        data.setIs_read(1);
        notifyItemChanged(position);
        selectedPosition = position;
    }

    @Override
    public void setData(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();


        // Each new list starts with one false flag per item and no selection.
        checkedStates.clear();
        for (Object item : items) {
            checkedStates.add(false);
        }
        selectedPosition = -1;
    }
}
