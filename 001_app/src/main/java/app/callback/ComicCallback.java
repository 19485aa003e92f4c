/*
 * Receives a Bean wrapping one Comic, a Bean wrapping a ChapterList list, or a Throwable through
 * onError2.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.melvitix.tool.bean.Bean;

import java.util.List;

public interface ComicCallback {
    void onComic(Bean<Comic> bean);

    void onChapters(Bean<List<ChapterList>> bean);

    void onError2(Throwable error);
}
