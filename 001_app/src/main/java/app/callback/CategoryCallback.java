/*
 * Receives a Bean wrapping a Category list, a Bean wrapping a Page, or a Throwable through
 * onError.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.Category;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.bean.Bean;

import java.util.List;

public interface CategoryCallback {
    void onCategories(Bean<List<Category>> bean);

    void onPageFetched(Bean<Page> bean);

    void onError(Throwable error);
}
