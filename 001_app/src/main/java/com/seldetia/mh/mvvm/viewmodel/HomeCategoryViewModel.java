package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Category;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.HomeCategoryPresenter;
import app.callback.CategoryCallback;
import core.comic.app.mvvm.contract.HomeModel;
import app.helper.ViewModelHelper;
import core.comic.app.mvvm.model.HomeModelImpl;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

import java.util.List;

public class HomeCategoryViewModel extends BaseViewModel<CategoryCallback, HomeModel> implements HomeCategoryPresenter {

    public BaseLiveData<Bean<List<Category>>> categories;
    public BaseLiveData<Bean<Page>> categoryPage;

    @Override
    public void loadCategories() {
        ViewModelHelper.execute(context, ((HomeModelImpl) model).api.getCategories(), new ResultCallback() {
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
        categoryPage.observe(owner, bean -> runTask(() -> view.onCategoryPage(bean)));
        return new HomeModelImpl();
    }

    @Override
    public void loadCategoryPage(int p, int pageSize, int type, int categoryId, int state, int orderBy) {
        ViewModelHelper.execute(context, ((HomeModelImpl) model).api.getCategoryPage(p, pageSize, type, categoryId, state, orderBy)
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
