package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.ComicModel;
import core.comic.app.mvvm.contract.ComicSearchContract;
import core.comic.app.mvvm.contract.ComicSearchView;
import core.comic.app.mvvm.data.request.ViewUtils;
import core.comic.app.mvvm.model.ComicModelImpl;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

import java.util.List;

public class ComicSearchViewModel extends BaseViewModel<ComicSearchView, ComicModel> implements ComicSearchContract {

    public BaseLiveData<Bean<Page>> searchResult;
    public BaseLiveData<Bean<List<BannerInfo>>> banners;

    @Override
    public void loadBanners() {
        ViewUtils.subscribe(lifecycleProvider, ((ComicModelImpl) model).api.getBanners(), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                banners.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public BaseModel createModel() {
        searchResult = new BaseLiveData<>();
        searchResult.observe(lifecycleOwner, bean -> runOnView(() -> view.onSearchResult(bean)));
        banners = new BaseLiveData<>();
        banners.observe(lifecycleOwner, bean -> runOnView(() -> view.onBanners(bean)));
        return new ComicModelImpl();
    }

    @Override
    public void search(String keyword, int p, int pageSize) {
        ViewUtils.subscribe(lifecycleProvider, ((ComicModelImpl) model).api.search(keyword, p, pageSize), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                searchResult.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }
}
