/*
 * Pages through a recommendation list chosen by a type string and delivers each page as a list of
 * BannerInfo. createModel creates recommendBanners, subscribes view.onBannerList via runTask, and
 * returns HomeService. loadBannerList posts each response into recommendBanners and sends failures
 * to view.onError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.TrackMarker;
import shared.comic.app.mvvm.contract.BannerListRequester;
import app.callback.BannerListCallback;
import app.helper.ViewModelHelper;
import api.HomeService;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

import java.util.List;

public class HomeRecommendListViewModel extends BaseViewModel<BannerListCallback, TrackMarker> implements BannerListRequester {

    public BaseLiveData<Bean<List<BannerInfo>>> recommendBanners;

    @Override
    public BaseModel createModel() {
        recommendBanners = new BaseLiveData<>();
        recommendBanners.observe(owner, bean -> runTask(() -> view.onBannerList(bean)));
        return new HomeService();
    }

    @Override
    public void loadBannerList(String type, int p, int pageSize) {
        // The type string, page number p and pageSize are forwarded unchanged to getRecommendList.
        // The response Bean is posted without checking its code, so onBannerList also sees
        // non-success responses.
        ViewModelHelper.execute(context, ((HomeService) model).api.getRecommendList(type, p, pageSize), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                recommendBanners.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
