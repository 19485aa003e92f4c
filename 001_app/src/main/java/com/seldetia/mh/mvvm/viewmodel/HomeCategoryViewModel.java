/*
 * Loads the category list and the comics within a chosen category through HomeService. createModel
 * creates categories and categoryPage, binds them to view.onCategories and view.onPageFetched via
 * runTask, and returns the service, so both loads require it to have run. Errors from either
 * request go to view.onError and post nothing.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Category;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.CategoryCallback;
import app.callback.RectListener;
import app.callback.TrackMarker;
import app.helper.ViewModelHelper;
import api.HomeService;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

import java.util.List;

public class HomeCategoryViewModel extends BaseViewModel<CategoryCallback, TrackMarker> implements RectListener {

    public BaseLiveData<Bean<List<Category>>> categories;
    /**
     * Each category page response replaces the previous one, and the view receives it through
     * onPageFetched.
     */
    public BaseLiveData<Bean<Page>> categoryPage;

    @Override
    public void loadCategories() {
        ViewModelHelper.execute(context, ((HomeService) model).api.getCategories(), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                categories.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public BaseModel createModel() {
        categories = new BaseLiveData<>();
        categories.observe(owner, bean -> runTask(() -> view.onCategories(bean)));
        categoryPage = new BaseLiveData<>();
        categoryPage.observe(owner, bean -> runTask(() -> view.onPageFetched(bean)));
        return new HomeService();
    }

    @Override
    public void loadCategoryComics(int categoryId, int type, int state, int orderBy, int page, int pageSize) {
        // The six ints are forwarded to getCategoryComics in this order: categoryId, type, state,
        // orderBy, page, pageSize. Since all share one type, only their order keeps them apart;
        // swapping page and pageSize, for instance, would still compile.
        ViewModelHelper.execute(context, ((HomeService) model).api.getCategoryComics(categoryId, type, state, orderBy, page, pageSize)
                , new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        Bean bean = (Bean) result;
                        categoryPage.postValue(bean);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onError(error);
                    }
                });
    }
}
