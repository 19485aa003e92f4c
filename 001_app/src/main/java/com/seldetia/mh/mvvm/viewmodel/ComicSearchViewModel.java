/*
 * Runs keyword searches and loads search recommendations, publishing each through its own
 * LiveData. createModel creates searchResult and banners, binds them to view.onPageLoaded and
 * view.onBanners via runTask, and returns ComicService. Failures from both requests go to
 * view.onError2 rather than onError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.EmptyMarker;
import app.callback.BannerPageCallback;
import app.callback.ProgressListener;
import app.helper.ViewModelHelper;
import api.ComicService;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

import java.util.List;

public class ComicSearchViewModel extends BaseViewModel<BannerPageCallback, EmptyMarker> implements ProgressListener {

    public BaseLiveData<Bean<Page>> searchResult;
    public BaseLiveData<Bean<List<BannerInfo>>> banners;

    @Override
    public void loadSearchRecommend() {
        // The recommendation response is posted to banners, so the view receives it through
        // onBanners, not onPageLoaded.
        ViewModelHelper.execute(context, ((ComicService) model).api.getSearchRecommend(), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                banners.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError2(error);
            }
        });
    }

    @Override
    public BaseModel createModel() {
        searchResult = new BaseLiveData<>();
        searchResult.observe(owner, bean -> runTask(() -> view.onPageLoaded(bean)));
        banners = new BaseLiveData<>();
        banners.observe(owner, bean -> runTask(() -> view.onBanners(bean)));
        return new ComicService();
    }

    @Override
    public void search(String keyword, int page, int pageSize) {
        // keyword, page and pageSize are passed through unchanged. Each result, whatever page it
        // is, replaces the last value in searchResult and arrives at the same onPageLoaded
        // callback.
        ViewModelHelper.execute(context, ((ComicService) model).api.search(keyword, page, pageSize), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                searchResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError2(error);
            }
        });
    }
}
