package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Category;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.HomeCategoryPresenter;
import core.comic.app.mvvm.contract.HomeCategoryView;
import core.comic.app.mvvm.contract.HomeModel;
import core.comic.app.mvvm.data.request.ViewUtils;
import core.comic.app.mvvm.model.HomeModelImpl;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

import java.util.List;

public class HomeCategoryViewModel extends BaseViewModel<HomeCategoryView, HomeModel> implements HomeCategoryPresenter {

    public BaseLiveData<Bean<List<Category>>> categories;
    public BaseLiveData<Bean<Page>> categoryPage;

    @Override
    public void loadCategories() {
        ViewUtils.subscribe(lifecycleProvider, ((HomeModelImpl) model).api.getCategories(), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                categories.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public BaseModel createModel() {
        categories = new BaseLiveData<>();
        categories.observe(lifecycleOwner, bean -> runOnView(() -> view.onCategories(bean)));
        categoryPage = new BaseLiveData<>();
        categoryPage.observe(lifecycleOwner, bean -> runOnView(() -> view.onCategoryPage(bean)));
        return new HomeModelImpl();
    }

    @Override
    public void loadCategoryPage(int p, int pageSize, int type, int categoryId, int state, int orderBy) {
        ViewUtils.subscribe(lifecycleProvider, ((HomeModelImpl) model).api.getCategoryPage(p, pageSize, type, categoryId, state, orderBy)
                , new ResponseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        Bean bean = (Bean) result;
                        categoryPage.post(bean);
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.onError(error);
                    }
                });
    }
}
