/*
 * Fetches the app configuration through ConfigService and hands it to the view. createModel builds
 * the config LiveData, subscribes the view's onConfig callback to it through runTask, and returns
 * the service. After that, loadConfig posts every response that reaches onSuccess into config,
 * while failures skip the LiveData and go straight to view.onError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Config;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.CompleteListener;
import app.callback.LoadingMarker;
import app.callback.ConfigCallback;
import app.helper.ViewModelHelper;
import api.ConfigService;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class AboutConfigViewModel extends BaseViewModel<ConfigCallback, LoadingMarker> implements CompleteListener {

    public BaseLiveData<Bean<Config>> config;

    @Override
    public void loadConfig() {
        // The cast relies on model being the ConfigService that createModel returned, and config
        // must already exist; only createModel assigns it.
        ViewModelHelper.execute(context, ((ConfigService) model).api.getConfig(), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                config.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public BaseModel createModel() {
        config = new BaseLiveData<>();
        config.observe(owner, bean -> runTask(() -> view.onConfig(bean)));
        return new ConfigService();
    }
}
