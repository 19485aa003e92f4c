/*
 * Shows the shelf's collected comics and supports an edit mode for multi-selection. checkedStates
 * holds one flag per item. addData, setData, removeItem and setAllChecked keep it aligned with
 * items, and bind reads it by position. Outside edit mode, a tap snapshots the cover and posts it
 * with the comic id, and the last-read chapter when there is one, as a ShareParams event. In edit
 * mode, a tap toggles that row's flag. removeSelected and getSelectedComics act on the flagged
 * rows.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.seldetia.mh.R;
import app.ui.binding.ImageListBase;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistory;
import app.ui.base.BaseRecyclerAdapter;

import app.helper.ViewModelHelper;
import app.sharing.ShareParams;
import app.common.util.ToastUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：书架漫画收藏列表adapter
 */
public class ShelfCollectionAdapter extends BaseRecyclerAdapter<ImageListBase, Comic> {

    /**
     * Read when rows bind and when they are tapped. setEditMode does not refresh rows, so visible
     * rows change only when they are next bound.
     */
    public boolean editMode;
    /**
     * Must stay exactly as long as items, because bind calls get(position) and would throw for a
     * missing flag.
     */
    public List<Boolean> checkedStates = new ArrayList<>();

    public ShelfCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shelf_collection;
    }

    @Override
    public void addData(List<Comic> newData) {
        // Flags are appended before super.addData, so any bind triggered by its notification
        // already finds a flag for each new row.
        for (Comic data : newData) {
            checkedStates.add(false);
        }
        super.addData(newData);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode clears every flag; entering it keeps the existing ones.
        if (!editMode) {
            for (int i = 0; i < checkedStates.size(); i++) {
                if (checkedStates.get(i)) {
                    checkedStates.set(i, false);
                }
            }
        }
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so that their click lambdas capture their new
        // positions.
        notifyItemRangeChanged(position, getItemCount());
        // Removed in the same step as the item so that the two lists stay aligned.
        checkedStates.remove(position);
    }

    public void removeSelected() {
        // Walks backwards so that each removal only shifts indexes that have already been visited.
        // Example: flags at 1 and 3 remove 3 first, then 1.
        for (int i = checkedStates.size() - 1; i >= 0; i--) {
            if (checkedStates.get(i)) {
                removeItem(i);
            }
        }
    }

    /**
     * Returns the checked comics in list order, or an empty list when none are checked.
     */
    public List<Comic> getSelectedComics() {
        List<Comic> selected = new ArrayList<>();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                selected.add(getItem(i));
            }
        }
        return selected;
    }

    /**
     * Returns the live list itself, so a caller's changes affect what bind shows.
     */
    public List<Boolean> getCheckedStates() {
        return checkedStates;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void bind(ImageListBase binding, Comic item, int position) {
        DrawableTypeRequest request = Glide.with(getContext()).load(item.getVThumb());
        request.placeholder(2131493203);
        request.into(binding.iconFirst);
        binding.textFirst.setText(item.getTitle());
        if(item.getCategories()!=null&&item.getCategories().size()>0){
            StringBuilder builder = new StringBuilder(item.getCategories().get(0));
            for (int i = 1; i < item.getCategories().size(); i++) {
                builder.append(" ").append(item.getCategories().get(i));
            }
            binding.textSecond.setText(builder.toString());
        }
        if (editMode) {
            binding.iconSecond.setVisibility(View.VISIBLE);
        } else {
            binding.iconSecond.setVisibility(View.GONE);
        }
        // The checked image and the divider follow the flag even when editMode is off, although
        // the icon is hidden then.
        if (checkedStates.get(position)) {
            binding.iconSecond.setImageResource(2131492947);
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.iconSecond.setImageResource(2131493166);
            binding.divider.setVisibility(View.GONE);
        }

        binding.layout.setOnClickListener(v -> {
            // The bundle carries the comic id, the last-read chapter when a history exists, and
            // the fade flag.
            if (!editMode) {
                Bundle bundle = new Bundle();
                bundle.putString("comicId", item.getId());
                // 有阅读记录时带上上次阅读的章节
                DtoComicHistory history = ToastUtils.getHistory(item.getId());
                if (history != null) {
                    bundle.putString("chapterId", history.getChapterId());
                }
                bundle.putBoolean("fade", true);
                // The cover's screen coordinates are sent with the bitmap; the log prints x and y
                // joined with no separator.
                int[] location = new int[2];
                binding.iconFirst.getLocationOnScreen(location);
                Log.d("getLocationOnScreen", "" + location[0] + "" + location[1]);
                View coverView = binding.iconFirst;
                // The drawing cache is enabled only for the snapshot, and the bitmap is built from
                // it before it is switched off.
                coverView.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(coverView.getDrawingCache());
                coverView.setDrawingCacheEnabled(false);
                ViewModelHelper.postEvent(new ShareParams(bitmap, location[0], location[1], bundle));
            } else {
                // Toggles the flag and rebinds only this row to update its image and divider.
                checkedStates.set(position, !checkedStates.get(position));
                notifyItemChanged(position);
            }
            // The listener is called in both modes, after the row's own handling.
            if (listener != null) {
                listener.onItemClick(v, binding, item, position);
            }
        });
    }

    /**
     * Every flag is set to the same value and all rows are rebound.
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.set(i, checked);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<Comic> newData) {
        // Items and flags are rebuilt together, and every flag starts unchecked. The notification
        // fires before the flags are rebuilt.
        items.clear();
        items.addAll(newData);
        notifyDataSetChanged();

        checkedStates.clear();
        for (Comic data : newData) {
            checkedStates.add(false);
        }
    }
}
