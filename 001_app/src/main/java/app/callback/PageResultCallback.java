/*
 * Receives a Bean wrapping a Page, or a Throwable through onError.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.bean.Bean;

public interface PageResultCallback {
    void onPageLoadedAlt(Bean<Page> bean);

    void onError(Throwable error);
}
