/*
 * Loads advertisement lists by alias and routes them to the view. createModel creates the ads
 * LiveData, wires it to view.onAds via runTask, and returns AdService. loadAds then posts each
 * response into ads, while errors bypass the LiveData and reach view.onError directly.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.AD;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.TextListener;
import app.callback.ErrorMarker;
import app.callback.AdListCallback;
import app.helper.ViewModelHelper;
import api.AdService;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

import java.util.List;

public class AdvertisementViewModel extends BaseViewModel<AdListCallback, ErrorMarker> implements TextListener {

    public BaseLiveData<Bean<List<AD>>> ads;

    @Override
    public BaseModel createModel() {
        ads = new BaseLiveData<>();
        ads.observe(owner, bean -> runTask(() -> view.onAds(bean)));
        return new AdService();
    }

    @Override
    public void loadAds(String alias) {
        // The alias is passed unchanged to getAds. The result is cast to Bean and posted without
        // checking its code, so the view also receives responses that carry a non-success code.
        ViewModelHelper.execute(context, ((AdService) model).api.getAds(alias), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                ads.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
