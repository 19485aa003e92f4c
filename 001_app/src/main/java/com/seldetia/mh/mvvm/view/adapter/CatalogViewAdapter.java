/*
 * Shows a list of chapters, each row with a thumbnail, a title and a right-hand icon, and keeps at
 * most one row highlighted. setData replaces the rows and resets the parallel checkedStates list
 * and selectedPosition. selectChapter moves the highlight and marks the chapter read. bind reads
 * both to pick the icon and the title colour from the chapter fields and from the signed-in user
 * in AppState. Row clicks go to the base class listener with the binding, item and position.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seldetia.mh.databinding.ItemViewCatalogBinding;
import com.seldetia.mh.mvvm.model.bean.ChapterList;
import app.ui.base.BaseRecyclerAdapter;

import app.state.AppState;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 目录页适配器
 */
public class CatalogViewAdapter extends BaseRecyclerAdapter<ItemViewCatalogBinding, ChapterList> {

    /**
     * Holds one flag per row and is rebuilt by setData to match items. bind reads it by position,
     * so it must stay at least as long as the bound rows.
     */
    public List<Boolean> checkedStates = new ArrayList<>();
    /**
     * selectChapter uses this index to clear the previous highlight before it sets the new one.
     */
    public int selectedPosition = -1; // 默认未选中任何项

    public CatalogViewAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<ChapterList> data) {
        // 数据源发生变化时更新状态列表
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
        // Rebuilt with one false per new row, so a 3-chapter list gives [false, false, false] and
        // no row is highlighted.
        checkedStates.clear(); // 先清空状态列表
        for (ChapterList bean : data) {
            checkedStates.add(false);
        }
        selectedPosition = -1;
    }

    public void selectChapter(int position) {
        // A position outside 0 to getItemCount()-1 is ignored, and the current selection stays as
        // it was.
        if (position >= 0 && position < getItemCount()) {
            // 先取消之前选中项的选中状态
            if (selectedPosition >= 0) {
                checkedStates.set(selectedPosition, false);
                notifyItemChanged(selectedPosition);
            }
            // 将指定位置的状态设为选中
            checkedStates.set(position, true);
            ChapterList item = getItem(position);
            // The chapter model itself is marked read, so once the highlight moves away, bind
            // picks the read colour for this row.
            item.setIs_read(1);
            notifyItemChanged(position);
            selectedPosition = position;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getLayoutId() {
        return 2131427480;
    }

    @Override
    public void bind(ItemViewCatalogBinding binding, ChapterList item, int position) {
        Glide.with(getContext()).load(item.getThumb()).into(binding.iconLeft);
        // The icon is visible only for chapters with status 1 while a user is signed in. Its image
        // is still chosen below in every case.
        if (item.getStatus() == 1 && AppState.userInfo != null) {
            binding.iconRight.setVisibility(View.VISIBLE);
        } else {
            binding.iconRight.setVisibility(View.GONE);
        }
        // 1.已购买 2.会员免费
        if (item.getIs_buy() == 1) {
            binding.iconRight.setImageResource(2131492993);
        } else {
            // For an unbought chapter, a signed-in user with isvip above 1 gets the same icon as a
            // bought chapter. No user, or isvip of 1 or less, gets the other icon.
            if (AppState.userInfo == null || AppState.userInfo.getIsvip() <= 1) {
                binding.iconRight.setImageResource(2131492992);
            } else {
                binding.iconRight.setImageResource(2131492993);
            }
        }
        binding.titleText.setText(item.getTitle());
        // The selected row always gets the highlight colour. Otherwise a read chapter gets the
        // read colour only if the user's isvip is above 1, the chapter was bought, or its status
        // is 0. Every other row gets the plain colour.
        if (checkedStates.get(position)) {
            binding.titleText.setTextColor(ContextCompat.getColor(getContext(), 2131034130));
        } else {
            if (item.getIs_read() == 1) {
                if ((AppState.userInfo != null && AppState.userInfo.getIsvip() > 1) || item.getIs_buy() == 1 || item.getStatus() == 0) {
                    binding.titleText.setTextColor(ContextCompat.getColor(getContext(), 2131034462));
                } else {
                    binding.titleText.setTextColor(ContextCompat.getColor(getContext(), 2131034460));
                }
            } else {
                binding.titleText.setTextColor(ContextCompat.getColor(getContext(), 2131034460));
            }
        }
        binding.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, binding, item, position);
            }
        });
    }
}
