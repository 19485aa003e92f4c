package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.AD;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.AdvertisementContract;
import core.comic.app.mvvm.contract.AdvertisementModel;
import core.comic.app.mvvm.contract.AdvertisementView;
import core.comic.app.mvvm.data.request.ViewUtils;
import core.comic.app.mvvm.model.AdvertisementModelImpl;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

import java.util.List;

public class AdvertisementViewModel extends BaseViewModel<AdvertisementView, AdvertisementModel> implements AdvertisementContract {

    public BaseLiveData<Bean<List<AD>>> ads;

    @Override
    public BaseModel createModel() {
        ads = new BaseLiveData<>();
        ads.observe(lifecycleOwner, bean -> runOnView(() -> view.onAds(bean)));
        return new AdvertisementModelImpl();
    }

    @Override
    public void loadAds(String alias) {
        ViewUtils.subscribe(lifecycleProvider, ((AdvertisementModelImpl) model).api.getAds(alias), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                ads.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }
}
