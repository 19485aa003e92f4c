/*
 * Refreshes the login token and the current user's profile through AccountService. refreshToken
 * posts its response unchecked to tokenResult, which the view receives as onToken. refreshUser
 * instead writes the returned UserInfo into AppState's userId, accessToken and userInfo, then
 * posts to the shared AppState.userLiveData. The observer on userLiveData registered in
 * createModel calls view.onUserRefreshed, so it also fires for values that other presenters post
 * there while owner is observing.
 */
package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.bean.Bean;

import api.AccountService;
import app.state.AppState;
import app.callback.CommandListener;
import app.callback.ConfigMarker;
import app.callback.LoginCallback;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

public class CodeLoginPresenter extends BaseViewModel<LoginCallback, ConfigMarker> implements CommandListener {

    public BaseLiveData<Bean<String>> tokenResult;

    @Override
    public BaseModel createModel() {
        // 监听请求结果
        tokenResult = new BaseLiveData<>();
        tokenResult.observe(owner, data -> runTask(() -> view.onToken(data)));
        // 监听用户信息的改变，用于通知 View 层
        AppState.userLiveData.observe(owner, data -> runTask(() -> view.onUserRefreshed(data)));
        return new AccountService();
    }

    @Override
    public void refreshToken(String token) {
        ViewModelHelper.execute(context, ((AccountService) model).api.refreshToken(token), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean<String> bean = (Bean<String>) data;
                tokenResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public void refreshUser() {
        // 登录
        ViewModelHelper.execute(context, ((AccountService) model).api.refreshUser(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean bean = (Bean) data;
                if (bean != null) {
                    // Success needs both code 200 and non-null data. Otherwise the server's
                    // message becomes the Throwable passed to view.onError, and AppState is left
                    // unchanged.
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        // The AppState fields are set before postValue so any observer that reads
                        // them sees the new user.
                        AppState.userId = ((UserInfo) bean.getData()).getId();
                        AppState.accessToken = ((UserInfo) bean.getData()).getAccess_token();
                        AppState.userInfo = (UserInfo) bean.getData();
                        AppState.userLiveData.postValue(bean);
                    } else {
                        view.onError(new Throwable(bean.getMsg()));
                    }
                } else {
                    // A null Bean has no message to report, so a Throwable without a message is
                    // sent instead.
                    view.onError(new Throwable());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
