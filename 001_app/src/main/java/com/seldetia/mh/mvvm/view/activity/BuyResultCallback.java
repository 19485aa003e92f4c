/*
 * Handles the reply to a chapter purchase, reading the activity, chapter and buy mode from the
 * BuyChapterClickListener that made the request. On code 200 it reloads the chapter chosen by
 * buyMode, marks the chapter bought, refreshes its row in the chapter panel, stores the auto-buy
 * flag, posts event 114 and closes the buy dialog. Any other code shows the server's message
 * instead.
 */
package com.seldetia.mh.mvvm.view.activity;

import com.melvitix.tool.bean.Bean;

import app.comic.ui.panel.ChapterPanel;
import app.helper.ViewModelHelper;
import app.common.util.ToastUtils;
import app.ui.base.ResultCallback;
import app.model.Pair;

public class BuyResultCallback implements ResultCallback {
    public final BuyChapterClickListener listener;

    public BuyResultCallback(BuyChapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result is ignored, so no toast appears and the dialog stays open.
        Bean<String> r = (Bean) result;
        if (r != null) {
            if (r.getCode() == 200) {
                BuyChapterClickListener d = listener;
                // 购买成功
                switch (d.buyMode) {
                    // buyMode -1, 0 and 1 load the previous, current and next chapter; any other
                    // value loads nothing but still marks the chapter bought.
                    case -1:
                        d.activity.buyPresenter.loadPrevChapter(d.chapter.getWork_id(), d.chapter.getChapter_id());
                        break;
                    case 0:
                        d.activity.buyPresenter.loadChapter(d.chapter.getWork_id(), d.chapter.getChapter_id());
                        break;
                    case 1:
                        d.activity.buyPresenter.loadNextChapter(d.chapter.getWork_id(), d.chapter.getChapter_id());
                        break;
                }
                // The flag is set before the row refresh so the rebound row sees the new value;
                // the auto-buy flag is then saved as 1 or 0, and event 114 carries
                // "workId/chapterId" so ComicDetailsActivity can mark the same chapter in its own
                // list.
                d.chapter.setIs_buy(1);
                // 更新UI
                ChapterPanel ca = d.activity.chapterPanel;
                ca.adapter.notifyItemChanged(ca.indexOfChapter(d.chapter.getChapter_id()));
                // 是否自动购买
                ViewModelHelper.putInt(d.activity.activity, "autoBuy", d.activity.autoBuy ? 1 : 0);
                // 发送章节购买事件
                ViewModelHelper.postEvent(new Pair(114,
                        d.chapter.getWork_id() + "/" + d.chapter.getChapter_id()));
                ToastUtils.showToast(d.activity.activity, "");
                d.activity.buyDialog.dialog.dismiss();
            } else {
                ToastUtils.showToast(ComicReadActivity.getToastContext(listener.activity), r.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Throwable exception) {

    }
}
