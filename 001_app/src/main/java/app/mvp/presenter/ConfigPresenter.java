package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.Config;
import com.melvitix.tool.bean.Bean;

import api.ConfigService;
import app.callback.CompleteListener;
import app.callback.ConfigCallback;
import app.callback.LoadingMarker;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import core.tool.app.base.LiveEvent;
import app.ui.base.ResultCallback;
import core.comic.app.mvp.data.helper.ViewModelHelper;

/**
 * Presenter - APP 配置
 */
public class ConfigPresenter extends BaseViewModel<ConfigCallback, LoadingMarker> implements CompleteListener {

    public LiveEvent<Bean<Config>> configResult;

    @Override
    public BaseModel createModel() {
        // 监听请求状态
        configResult = new LiveEvent<>();
        configResult.observe(owner, data -> runTask(() -> view.onConfig(data)));
        return new ConfigService();
    }

    @Override
    public void onComplete() {
        // APP 配置
        ViewModelHelper.execute(context, ((ConfigService) model).api.getConfig(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean<Config> gson = (Bean<Config>) data;
                configResult.postValue(gson);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
