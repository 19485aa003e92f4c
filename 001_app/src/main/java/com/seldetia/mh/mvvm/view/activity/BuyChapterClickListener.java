/*
 * Click handler for a buy button on the reading screen: a non-negative price sends a purchase
 * request for the chapter, whose reply goes to BuyResultCallback, and a negative price opens the
 * wallet instead.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.ChapterList;

import api.ComicService;
import app.helper.ViewModelHelper;
import app.util.ActivityStack;

public class BuyChapterClickListener implements View.OnClickListener {
    public final ComicReadActivity activity;
    public final int price;
    public final ChapterList chapter;
    /**
     * Either -1, 0 or 1; BuyResultCallback uses it to reload the previous, current or next chapter
     * once the purchase succeeds.
     */
    public final int buyMode;

    public BuyChapterClickListener(ComicReadActivity activity, int price, ChapterList chapter, int buyMode) {
        this.activity = activity;
        this.price = price;
        this.chapter = chapter;
        this.buyMode = buyMode;
    }

    @Override
    public void onClick(View v) {
        // 购买
        if (price >= 0) {
            ViewModelHelper.execute(ComicReadActivity.getActivity(activity),
                    new ComicService().api.buyChapter(chapter.getWork_id(), chapter.getChapter_id()),
                    new BuyResultCallback(this));
        } else {
            // 打开钱包
            ActivityStack.startActivity(WalletActivity.class);
        }
    }
}
