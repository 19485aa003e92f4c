package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.HomeModel;
import core.comic.app.mvvm.contract.HomeRecommendListContract;
import app.callback.BannerListCallback;
import app.helper.ViewModelHelper;
import core.comic.app.mvvm.model.HomeModelImpl;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

import java.util.List;

public class HomeRecommendListViewModel extends BaseViewModel<BannerListCallback, HomeModel> implements HomeRecommendListContract {

    public BaseLiveData<Bean<List<BannerInfo>>> recommendBanners;

    @Override
    public BaseModel createModel() {
        recommendBanners = new BaseLiveData<>();
        recommendBanners.observe(owner, bean -> runTask(() -> view.onRecommendBanners(bean)));
        return new HomeModelImpl();
    }

    @Override
    public void loadRecommendBanners(String type, int p, int pageSize) {
        ViewModelHelper.execute(context, ((HomeModelImpl) model).api.getRecommendBanners(type, p, pageSize), new ResultCallback() {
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
