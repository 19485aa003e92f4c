/*
 * Three methods each take a Bean of ChapterDetails, for the previous, next or asked chapter;
 * onSaved takes a raw Bean, onError a Throwable.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.ChapterDetails;
import com.melvitix.tool.bean.Bean;

public interface ChapterDetailsCallback {
    void onPrevChapter(Bean<ChapterDetails> bean);

    void onNextChapter(Bean<ChapterDetails> bean);

    void onChapter(Bean<ChapterDetails> bean);

    void onSaved(Bean bean);

    void onError(Throwable e);
}
