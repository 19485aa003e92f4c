/*
 * Changes the account password with a verification code through AccountService's editPassword and
 * forwards the response to the view. changePasswordResult and its observer, which calls
 * view.onPasswordChanged, are set up in createModel, so that must run before changePassword
 * delivers a result. Successful responses are posted unchecked, and request failures go to
 * view.onError.
 */
package app.mvp.presenter;

import com.melvitix.tool.bean.Bean;

import api.AccountService;
import app.callback.ConfigMarker;
import app.callback.CredentialsListener;
import app.callback.NoticeCallback;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

public class NoticePresenter extends BaseViewModel<NoticeCallback, ConfigMarker> implements CredentialsListener {

    public BaseLiveData<Bean> changePasswordResult;

    @Override
    public BaseModel createModel() {
        // 监听请求结果
        changePasswordResult = new BaseLiveData<>();
        changePasswordResult.observe(owner, data -> runTask(() -> view.onPasswordChanged(data)));
        return new AccountService();
    }

    @Override
    public void changePassword(String password, String verify) {
        // password and verify are passed through in that order, and nothing here validates them.
        ViewModelHelper.execute(context, ((AccountService) model).api.editPassword(password, verify), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean bean = (Bean) data;
                changePasswordResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
