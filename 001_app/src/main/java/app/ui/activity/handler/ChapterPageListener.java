/*
 * Turns a pull-down or pull-up on the reader's refresh layout into loading the previous or next
 * chapter. The chapter comes from the activity's chapterHelper. If there is one and canLoadChapter
 * allows it, the view model loads it. At either end of the list, the pull is ended and a toast
 * says nothing more is there.
 */
package app.ui.activity.handler;

import androidx.annotation.NonNull;

import app.common.util.ToastUtils;
import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.view.activity.ComicReadActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ChapterPageListener implements OnRefreshLoadMoreListener {

    public final ComicReadActivity activity;

    public ChapterPageListener(ComicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ChapterList chapter = activity.chapterHelper.getPrevChapter();
        if (chapter != null) {
            // The direction is -1 for the previous chapter and 1 for the next, the same values
            // finishRefresh receives.
            boolean canLoad = ComicReadActivity.canLoadChapter(activity, chapter, -1);
            if (canLoad) {
                activity.viewModel.loadPrevChapter(chapter.getWork_id(), chapter.getChapter_id());
            }
        } else {
            // Ends the pull here because no chapter load is started for it.
            activity.finishRefresh(-1);
            ToastUtils.showToast(activity.getContext(), "到顶啦~前面什么都没有了哦╮(￣▽￣)╭");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ChapterList chapter = activity.chapterHelper.getNextChapter();
        if (chapter != null) {
            boolean canLoad = ComicReadActivity.canLoadChapter(activity, chapter, 1);
            if (canLoad) {
                activity.viewModel.loadNextChapter(chapter.getWork_id(), chapter.getChapter_id());
            }
        } else {
            activity.finishRefresh(1);
            ToastUtils.showToast(activity.getContext(), "哎呀~已经到底了哦，去看看其他内容吧！");
        }
    }
}
