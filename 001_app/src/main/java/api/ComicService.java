/*
 * Holds a ComicApi proxy and forwards chapter purchases to it.
 */
package api;

import app.callback.EmptyMarker;
import com.melvitix.tool.bean.Bean;
import app.base.BaseApplication;
import app.ui.base.BaseModel;

import io.reactivex.Observable;

public class ComicService extends BaseModel implements EmptyMarker {

    public final ComicApi api = BaseApplication.retrofit.create(ComicApi.class);

    /**
     * Returns the proxy's Observable unchanged, adding no threading, retry or error handling.
     */
    public Observable<Bean> buyChapter(String work_id, String chapter_id) {
        return api.buyChapter(work_id, chapter_id);
    }

}
