package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.HomeModel;
import core.comic.app.mvvm.contract.HomeRecommendListContract;
import core.comic.app.mvvm.contract.HomeRecommendListView;
import core.comic.app.mvvm.data.request.ViewUtils;
import core.comic.app.mvvm.model.HomeModelImpl;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

import java.util.List;

public class HomeRecommendListViewModel extends BaseViewModel<HomeRecommendListView, HomeModel> implements HomeRecommendListContract {

    public BaseLiveData<Bean<List<BannerInfo>>> recommendBanners;

    @Override
    public BaseModel createModel() {
        recommendBanners = new BaseLiveData<>();
        recommendBanners.observe(lifecycleOwner, bean -> runOnView(() -> view.onRecommendBanners(bean)));
        return new HomeModelImpl();
    }

    @Override
    public void loadRecommendBanners(String type, int p, int pageSize) {
        ViewUtils.subscribe(lifecycleProvider, ((HomeModelImpl) model).api.getRecommendBanners(type, p, pageSize), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                recommendBanners.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }
}
