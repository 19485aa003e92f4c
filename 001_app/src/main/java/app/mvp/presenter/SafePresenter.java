/*
 * Reads the account's security settings and binds or unbinds third-party logins through
 * AccountService. Each request has its own result holder created in createModel: loadSafeInfo
 * posts to safeResult, bindThirdLogin to safeBindResult and unbind to safeUnbindResult. Their
 * observers call view.onSafeInfo, view.onBound and view.onUnbound. None of the three checks the
 * response code, and all request failures go to view.onError. createModel has to run before any
 * request completes, because the holders are null until it does.
 */
package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.SafeInfo;
import com.melvitix.tool.bean.Bean;

import api.AccountService;
import app.callback.ActionListener;
import app.callback.ConfigMarker;
import app.callback.SafeInfoCallback;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

/**
 * Presenter - 修改安全信息
 */
public class SafePresenter extends BaseViewModel<SafeInfoCallback, ConfigMarker>
        implements ActionListener {

    public BaseLiveData<Bean<SafeInfo>> safeResult;
    public BaseLiveData<Bean> safeBindResult;
    public BaseLiveData<Bean> safeUnbindResult;

    @Override
    public BaseModel createModel() {
        // 监听请求状态
        safeResult = new BaseLiveData<>();
        safeResult.observe(owner, data -> runTask(() -> view.onSafeInfo(data)));
        safeBindResult = new BaseLiveData<>();
        safeBindResult.observe(owner, data -> runTask(() -> view.onBound(data)));
        safeUnbindResult = new BaseLiveData<>();
        safeUnbindResult.observe(owner, data -> runTask(() -> view.onUnbound(data)));
        return new AccountService();
    }

    @Override
    public void loadSafeInfo() {
        // 查询安全设置
        ViewModelHelper.execute(context, ((AccountService) model).api.getSafeInfo(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean<SafeInfo> bean = (Bean<SafeInfo>) data;
                safeResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public void unbind(String type) {
        // type is forwarded as given to the unbind call, and its values are not checked here.
        ViewModelHelper.execute(context, ((AccountService) model).api.unbind(type), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean bean = (Bean) data;
                safeUnbindResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public void bindThirdLogin(String weixinId, String qqId) {
        // weixinId and qqId go to bindThirdLogin in that order without checks, so nulls are passed
        // on as they are.
        ViewModelHelper.execute(context, ((AccountService) model).api.bindThirdLogin(weixinId, qqId), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean bean = (Bean) data;
                // Bind results use safeBindResult, not safeUnbindResult, so they reach onBound
                // rather than onUnbound.
                safeBindResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
