/*
 * Receives a Bean of String through onUnfollowed, a Bean of Page, or a Throwable.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.bean.Bean;

public interface PageCallback {
    void onUnfollowed(Bean<String> bean);

    void onPage(Bean<Page> bean);

    void onError2(Throwable error);
}
