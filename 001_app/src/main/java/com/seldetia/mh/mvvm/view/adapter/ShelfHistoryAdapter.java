/*
 * Shows reading-history cards and keeps one Boolean flag per entry for an edit mode that picks and
 * deletes entries. bind reads the flag at its position to choose the selector icon, and a tap
 * opens the reader or, in edit mode, flips that flag. deleteSelected reloads the unpicked entries
 * through setData, which resets all flags, then deletes the picked ones through greenDAO.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.seldetia.mh.R;
import app.ui.binding.CardItemBinding2;
import com.seldetia.mh.mvvm.model.bean.dto.DtoComicHistory;
import com.seldetia.mh.mvvm.view.activity.ComicReadActivity;
import app.ui.base.BaseRecyclerAdapter;

import app.common.util.BarUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.util.DateUtils;
import app.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 *          历史漫画书架
 */
public class ShelfHistoryAdapter extends BaseRecyclerAdapter<CardItemBinding2, DtoComicHistory> {

    /**
     * Entry i is true when item i is picked. bind and deleteSelected index it by the same position
     * as the items, so its size has to follow every data change.
     */
    public List<Boolean> selection = new ArrayList<>();

    public boolean editMode;

    public ShelfHistoryAdapter(Context context) {
        super(context);
    }

    public void selectAll(boolean selected) {
        for (int i = 0; i < selection.size(); i++) {
            selection.set(i, selected);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shelf_history;
    }

    @Override
    public void setData(List<DtoComicHistory> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
        // Rebuilt with one false flag per new item, which drops any earlier picks.
        selection.clear();
        for (DtoComicHistory dto : list) {
            selection.add(false);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode clears every pick, so returning to it starts with nothing chosen;
        // entering edit mode keeps the flags.
        if (!editMode) {
            for (int i = 0; i < selection.size(); i++) {
                if (selection.get(i)) {
                    selection.set(i, false);
                }
            }
        }
    }

    @Override
    public void bind(CardItemBinding2 binding, DtoComicHistory item, int position) {
        DrawableTypeRequest request = Glide.with(getContext()).load(item.getCover());
        // 占位图
        request.placeholder(2131493203);
        request.into(binding.ivCover);

        binding.tvName.setText(item.getName());

        // The empty-string prefix makes a null chapter name show as "null" instead of passing null
        // to setText; the time line below does the same.
        String chapterName = "" + item.getChapterName();
        binding.tvChapter.setText(chapterName);

        String updateTimeStr = DateUtils.formatTime(item.getUpdateTime()) + "";
        binding.tvTime.setText(updateTimeStr);

        if (editMode) {
            binding.ivSelect.setVisibility(View.VISIBLE);
            binding.normalView.setVisibility(View.GONE);
        } else {
            binding.ivSelect.setVisibility(View.GONE);
            binding.normalView.setVisibility(View.VISIBLE);
        }

        // The icon is set even while the selector is hidden, so it is already right as soon as
        // edit mode turns on.
        if (selection.get(position)) {
            binding.ivSelect.setImageResource(2131492947);
        } else {
            binding.ivSelect.setImageResource(2131493166);
        }

        // 阅读 界面跳转
        binding.layoutItem.setOnClickListener(view -> {
            // Outside edit mode the comic and chapter ids go to the reader under "comicId" and
            // "chapterId"; in edit mode only this row's flag is toggled and the row rebound.
            if (!editMode) {
                Bundle bundle = new Bundle();
                bundle.putString("comicId", item.getId());
                bundle.putString("chapterId", item.getChapterId());
                ActivityStack.startActivityWithExtras(ComicReadActivity.class, bundle);
            } else {
                selection.set(position, !selection.get(position));
                notifyItemChanged(position);
            }

            // The outside listener hears every tap in both modes, after the adapter's own
            // handling.
            if (listener != null) {
                listener.onItemClick(view, binding, item, position);
            }
        });
    }

    public List<Boolean> getSelection() {
        return selection;
    }

    public void deleteSelected() {
        List<DtoComicHistory> temp = new ArrayList<>();
        List<DtoComicHistory> selectedList = new ArrayList<>();
        // Example: flags [false, true, false] keep items 0 and 2 and send item 1 to the database
        // delete.
        for (int i = 0; i < selection.size(); i++) {
            if (!selection.get(i)) {
                temp.add(getItem(i));
            } else {
                selectedList.add(getItem(i));
            }
        }
        // The list is reloaded before the delete, so the rows disappear even if deleteInTx throws;
        // the exception is only printed.
        setData(temp);

        org.greenrobot.greendao.AbstractDao dao = BarUtils.daoSession.getDtoComicHistoryDao();
        try{
            dao.deleteInTx(selectedList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
