/*
 * Handles the server reply to a chapter purchase made in the comic reader. When the code is 200,
 * it reloads a chapter through the reader's view model, marks the chapter bought, refreshes its
 * row in the chapter panel, posts event 114 and shows a success toast. Any other code shows the
 * server's own message.
 */
package app.ui.activity.handler;

import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.view.activity.ComicReadActivity;
import com.melvitix.tool.bean.Bean;

import app.helper.ViewModelHelper;
import app.common.util.ToastUtils;
import app.ui.base.ResultCallback;
import app.model.Pair;

public class ComicBuyCallback implements ResultCallback<Bean> {

    private final ComicReadActivity activity;
    private final ChapterList chapterList;
    /**
     * Chooses which load runs after a successful purchase: -1 loads the previous chapter, 0
     * reloads the same chapter and 1 loads the next.
     */
    private final int chapterIndex;

    public ComicBuyCallback(ComicReadActivity activity,
                            int chapterIndex, ChapterList chapterList) {
        this.activity = activity;
        this.chapterIndex = chapterIndex;
        this.chapterList = chapterList;
    }

    @Override
    public void onSuccess(Bean bean) {
        if (bean == null) {
            // no response, nothing to update
        } else if (bean.getCode() == 200) {
            // Any other index, say 2, matches no case, so nothing reloads, but the steps below
            // still mark the chapter bought and notify the adapter.
            switch (chapterIndex) {
                case -1:
                    activity.viewModel.loadPrevChapter(chapterList.getWork_id(), chapterList.getChapter_id());
                    break;
                case 0:
                    activity.viewModel.loadChapter(chapterList.getWork_id(), chapterList.getChapter_id());
                    break;
                case 1:
                    activity.viewModel.loadNextChapter(chapterList.getWork_id(), chapterList.getChapter_id());
                    break;
            }
            // Updates the shared chapter object in place, so the row refreshed next reads the new
            // bought flag.
            chapterList.setIs_buy(1);
            activity.chapterPanel.adapter.notifyItemChanged(activity.chapterPanel.
                    indexOfChapter(chapterList.getChapter_id()));
            // announce the bought chapter as "workId/chapterId"
            ViewModelHelper.postEvent(
                    new Pair(114,
                    chapterList.getWork_id() + "/" + chapterList.getChapter_id()));
            ToastUtils.showToast(activity.context, "章节购买成功啦~继续享受阅读吧！");
        } else {
            ToastUtils.showToast(ComicReadActivity.getContext(activity), bean.getMsg());
        }
    }

    @Override
    public void onFailure(Throwable e) {
    }

}
