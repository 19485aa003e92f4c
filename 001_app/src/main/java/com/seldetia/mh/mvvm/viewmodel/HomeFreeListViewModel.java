package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.HomeFreeListContract;
import core.comic.app.mvvm.contract.HomeFreeListView;
import core.comic.app.mvvm.contract.HomeModel;
import app.helper.ViewModelHelper;
import core.comic.app.mvvm.model.HomeModelImpl;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class HomeFreeListViewModel extends BaseViewModel<HomeFreeListView, HomeModel> implements HomeFreeListContract {

    public BaseLiveData<Bean<Page>> freeComics;

    @Override
    public BaseModel createModel() {
        freeComics = new BaseLiveData<>();
        freeComics.observe(owner, bean -> runTask(() -> view.onFreeComics(bean)));
        return new HomeModelImpl();
    }

    @Override
    public void loadFreeComics(int p, int pageSize) {
        ViewModelHelper.execute(context, ((HomeModelImpl) model).api.getFreeComics(p, pageSize), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                freeComics.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
