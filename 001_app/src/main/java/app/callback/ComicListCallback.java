/*
 * Receives a Bean wrapping a list of Comic, or a Throwable through onError2.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.Comic;
import com.melvitix.tool.bean.Bean;

import java.util.List;

public interface ComicListCallback {
    void onComics(Bean<List<Comic>> bean);

    void onError2(Throwable error);
}
