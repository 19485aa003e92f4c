/*
 * Loads the app configuration through ConfigService and passes it to the view. configResult and
 * its observer are made in createModel, so that has to run before the loadConfig response arrives.
 * The response reaches view.onConfig without any code check, and a request failure goes to
 * view.onError.
 */
package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.Config;
import com.melvitix.tool.bean.Bean;

import api.ConfigService;
import app.callback.CompleteListener;
import app.callback.ConfigCallback;
import app.callback.LoadingMarker;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

/**
 * Presenter - APP 配置
 */
public class ConfigPresenter extends BaseViewModel<ConfigCallback, LoadingMarker> implements CompleteListener {

    public BaseLiveData<Bean<Config>> configResult;

    @Override
    public BaseModel createModel() {
        // 监听请求状态
        configResult = new BaseLiveData<>();
        configResult.observe(owner, data -> runTask(() -> view.onConfig(data)));
        return new ConfigService();
    }

    @Override
    public void loadConfig() {
        // APP 配置
        ViewModelHelper.execute(context, ((ConfigService) model).api.getConfig(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The Config type argument is not checked at runtime; only the cast to Bean is.
                Bean<Config> bean = (Bean<Config>) data;
                configResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
