/*
 * Shows a comic's chapter list in a bottom dialog and tracks its sort order and the selected
 * chapter. The chapters list is shared with the adapter. sortMode records its order, which
 * getNextChapter and getPrevChapter use to turn the adapter's selected position into neighbors.
 * Toggling the sort reverses the list in place and restores the selection by chapter id.
 * setChapters must run before the navigation and sort code, which read chapters without a null
 * check.
 */
package app.comic.ui.panel;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.model.bean.Comic;

import app.list.adapter.ChapterAdapter;
import app.ui.DialogBuilder;
import app.ui.binding.ProfileBinding;

import java.util.Collections;
import java.util.List;

public class ChapterPanel implements View.OnClickListener {

    public int sortMode = ChapterSort.SORT_ASC;
    public List<ChapterList> chapters;
    public ProfileBinding binding;
    public DialogBuilder dialog;
    public ChapterAdapter adapter;
    public LinearLayoutManager layoutManager;

    public ChapterPanel(Context context) {
        binding = ProfileBinding.inflate(LayoutInflater.from(context));
        dialog = new DialogBuilder(context, binding.getRoot(), Gravity.BOTTOM);
        dialog.setSize(true, false);
        dialog.apply();

        adapter = new ChapterAdapter(context);
        layoutManager = new LinearLayoutManager(context);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        binding.layout.setOnClickListener(this);
        binding.avatar.setOnClickListener(this);
        binding.ivBadge.setOnClickListener(this);
        binding.recycler.addOnScrollListener(new ChapterScrollListener(this));
    }

    public ChapterList getNextChapter() {
        // The selected index is in display order. With index 3 in ascending order, next is index
        // 4; in descending order, next is index 2, because the list was reversed.
        int idx = adapter.selectedPosition;

        ChapterList chapterDetail = null;
        if (sortMode == ChapterSort.SORT_ASC) {
            // An index of -1 in ascending order passes this check and yields the first chapter. At
            // the last index, the result is null.
            if (idx < chapters.size() - 1) {
                chapterDetail = chapters.get(idx + 1);
            }
        } else if (sortMode == ChapterSort.SORT_DESC) {
            if (idx > 0) {
                chapterDetail = chapters.get(idx - 1);
            }
        }
        return chapterDetail;
    }

    public ChapterList getPrevChapter() {
        int idx = adapter.selectedPosition;

        ChapterList chapterDetail = null;
        if (sortMode == ChapterSort.SORT_ASC) {
            // Mirrors getNextChapter: ascending looks one back and descending one forward, giving
            // null at the matching end.
            if (idx > 0) {
                chapterDetail = chapters.get(idx - 1);
            }
        } else if (sortMode == ChapterSort.SORT_DESC) {
            if (idx < chapters.size() - 1) {
                chapterDetail = chapters.get(idx + 1);
            }
        }
        return chapterDetail;
    }

    // 顶部按钮状态
    public final void updateTopButton() {
        // This returns -1 when nothing is laid out, which also hides the button, so the button
        // appears only after the first row scrolls out of view.
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position > 0) {
            binding.avatar.setVisibility(View.VISIBLE);
        } else {
            binding.avatar.setVisibility(View.GONE);
        }
    }

    // 滚动到当前章节
    public final void scrollToCurrentChapter() {
        int pos = adapter.selectedPosition;
        // An out-of-range selection such as -1 skips scrolling, but the button state is still
        // refreshed.
        if (pos >= 0 && pos < adapter.getItemCount()) {
            binding.recycler.smoothScrollToPosition(adapter.selectedPosition);
        }
        updateTopButton();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_3:
                if (chapters.size() > 0) {
                    binding.recycler.smoothScrollToPosition(0);
                }
                break;
            case R.id.avatar:
                scrollToCurrentChapter();
                break;
            case R.id.badge:
                // 排序
                int currentIdx = adapter.selectedPosition;
                String idString = "";
                if (currentIdx >= 0 && currentIdx < adapter.getItemCount()) {
                    idString = ((ChapterList) adapter.getItem(currentIdx)).getChapter_id();
                }

                if (sortMode == ChapterSort.SORT_ASC) {
                    sortMode = ChapterSort.SORT_DESC;
                    binding.tvMenuName.setText("");
                    binding.icon.setImageResource(2131493038);
                } else {
                    sortMode = ChapterSort.SORT_ASC;
                    binding.tvMenuName.setText("");
                    binding.icon.setImageResource(2131493039);
                }
                // Reverses the very list passed to setChapters, so the caller sees the new order
                // too.
                Collections.reverse(chapters);
                adapter.setData(chapters);

                int chapterIdx = indexOfChapter(idString);
                // An id that is not found leaves setSelected uncalled.
                if (chapterIdx >= 0 && chapterIdx < adapter.getItemCount()) {
                    adapter.setSelected(chapterIdx);
                }
                break;
        }
    }

    public void showComicInfo(Comic comic) {
        if (comic != null) {
            binding.tvSubtitle.setText(comic.getTitle());
            binding.tvValue.setText(comic.getIsEnd() == 1 ? "" : "");
        }
    }

    public void setChapters(List<ChapterList> chapters) {
        this.chapters = chapters;
        // A null list is stored, but the title and adapter are left unchanged.
        if (chapters != null) {
            // 显示章节列表标题和列表
            String title = new StringBuilder("").append(chapters.size()).append("").toString();
            binding.tvName.setText(title);
            adapter.setData(chapters);
        }
    }

    // 隐藏面板
    public void hide() {
        if (dialog.isShowing()) {
            dialog.dialog.dismiss();
        }
    }

    // 查找指定章节索引
    public int indexOfChapter(String chapterId) {
        // Linear search returning the first match, or -1 when there is no match or chapters is
        // null.
        int idx = -1;
        if (chapters != null) {
            for (int i = 0; i < chapters.size(); i++) {
                ChapterList chapter = chapters.get(i);
                if (chapter.getChapter_id().equals(chapterId)) {
                    idx = i;
                    break;
                }
            }
        }
        return idx;
    }

    private static class ChapterSort {
        private static final int SORT_ASC = 0;
        private static final int SORT_DESC = 1;
    }
}
