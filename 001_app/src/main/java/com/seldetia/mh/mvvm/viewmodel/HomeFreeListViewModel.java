package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.HomeFreeListContract;
import core.comic.app.mvvm.contract.HomeFreeListView;
import core.comic.app.mvvm.contract.HomeModel;
import core.comic.app.mvvm.data.request.ViewUtils;
import core.comic.app.mvvm.model.HomeModelImpl;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

public class HomeFreeListViewModel extends BaseViewModel<HomeFreeListView, HomeModel> implements HomeFreeListContract {

    public BaseLiveData<Bean<Page>> freeComics;

    @Override
    public BaseModel createModel() {
        freeComics = new BaseLiveData<>();
        freeComics.observe(lifecycleOwner, bean -> runOnView(() -> view.onFreeComics(bean)));
        return new HomeModelImpl();
    }

    @Override
    public void loadFreeComics(int p, int pageSize) {
        ViewUtils.subscribe(lifecycleProvider, ((HomeModelImpl) model).api.getFreeComics(p, pageSize), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                freeComics.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }
}
