/*
 * Loads home-screen banners and recommendations for a given type through HomeService and hands
 * each result to the view. createModel builds two BaseLiveData holders and registers an observer
 * on each that forwards a posted value to the view inside runTask, then returns the service. Each
 * load method casts model back to HomeService, calls its api and posts a success to the matching
 * holder. Failures skip the holders and go straight to view.onError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Recommend;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.RecommendCallback;
import app.callback.TrackMarker;
import app.comic.core.mvvm.contract.HomeRecommendPresenter;
import api.HomeService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

import java.util.List;

public class HomeRecommendViewModel extends BaseViewModel<RecommendCallback, TrackMarker> implements HomeRecommendPresenter {
    public BaseLiveData<Bean<List<BannerInfo>>> bannerList;
    public BaseLiveData<Bean<List<Recommend>>> recommendList;

    /**
     * Both holders and their observers must exist before either load method runs, because the
     * success callbacks post into them. They stay null until this method has been called.
     */
    @Override public BaseModel createModel() {
        bannerList = new BaseLiveData<>();
        bannerList.observe(owner, bean -> runTask(() -> view.onRecommendBanners(bean)));
        recommendList = new BaseLiveData<>();
        recommendList.observe(owner, bean -> runTask(() -> view.onRecommends(bean)));
        return new HomeService();
    }

    @Override public void loadBannerList(int type) {
        ViewModelHelper.execute(context, ((HomeService) model).api.getBanners(type), new ResultCallback<Bean<List<BannerInfo>>>() {
            @Override public void onSuccess(Bean<List<BannerInfo>> result) {
                bannerList.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.onError(e);
            }
        });
    }

    @Override public void loadRecommendList(int type) {
        ViewModelHelper.execute(context, ((HomeService) model).api.getRecommends(type), new ResultCallback<Bean<List<Recommend>>>() {
            @Override public void onSuccess(Bean<List<Recommend>> result) {
                recommendList.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.onError(e);
            }
        });
    }
}
