package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Config;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.AboutConfigContract;
import core.comic.app.mvvm.contract.AboutConfigModel;
import core.comic.app.mvvm.contract.AboutConfigView;
import core.comic.app.mvvm.data.request.ViewUtils;
import core.comic.app.mvvm.model.AboutConfigModelImpl;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

public class AboutConfigViewModel extends BaseViewModel<AboutConfigView, AboutConfigModel> implements AboutConfigContract {

    public BaseLiveData<Bean<Config>> config;

    @Override
    public void loadConfig() {
        ViewUtils.subscribe(lifecycleProvider, ((AboutConfigModelImpl) model).api.getConfig(), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                config.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public BaseModel createModel() {
        config = new BaseLiveData<>();
        config.observe(lifecycleOwner, bean -> runOnView(() -> view.onConfig(bean)));
        return new AboutConfigModelImpl();
    }
}
