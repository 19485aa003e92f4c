/*
 * Logs a user in through AccountService, either with a one-tap token via loginFast or with a
 * weixinId or qqId via loginSso. Both methods count a response as successful only with code 200
 * and non-null data. On success the returned UserInfo is copied into AppState's userId,
 * accessToken and userInfo, the Bean is posted to the shared AppState.userLiveData, and a Pair
 * event with code 103 and a login-type tag follows. The view learns of the login only through the
 * userLiveData observer set in createModel, which calls view.onUserInfo; failures go to
 * view.onError.
 */
package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.bean.Bean;

import api.AccountService;
import app.state.AppState;
import app.callback.ConfigMarker;
import app.callback.TitleListener;
import app.callback.UserInfoCallback;
import app.model.Pair;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

/**
 * Presenter - 三方登录
 */
public class ThirdLoginPresenter extends BaseViewModel<UserInfoCallback, ConfigMarker>
        implements TitleListener {

    @Override
    public BaseModel createModel() {
        // 监听用户信息的改变，用于通知 View 层
        AppState.userLiveData.observe(owner, data -> runTask(() -> view.onUserInfo(data)));
        return new AccountService();
    }

    @Override
    public void loginOneTap(String token) {
        // SHANYAN 登录
        ViewModelHelper.execute(context, ((AccountService) model).api.loginFast(token), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean bean = (Bean) data;
                if (bean != null) {
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        AppState.userId = ((UserInfo) bean.getData()).getId();
                        // AppState is updated before the post so any observer that reads it sees
                        // the new token.
                        AppState.accessToken = ((UserInfo) bean.getData()).getAccess_token();
                        AppState.userInfo = (UserInfo) bean.getData();
                        AppState.userLiveData.postValue(bean);
                        // Posted only after a successful one-tap login, with a fixed tag.
                        ViewModelHelper.postEvent(new Pair(103, "SHANYAN"));
                    } else {
                        view.onError(new Throwable(bean.getMsg()));
                    }
                } else {
                    view.onError(new Throwable());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public void loginThirdParty(String weixinId, String qqId) {
        // 微信/QQ登录
        ViewModelHelper.execute(context, ((AccountService) model).api.loginSso(weixinId, qqId), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean bean = (Bean) data;
                if (bean != null) {
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        AppState.userId = ((UserInfo) bean.getData()).getId();
                        AppState.accessToken = ((UserInfo) bean.getData()).getAccess_token();
                        AppState.userInfo = (UserInfo) bean.getData();
                        AppState.userLiveData.postValue(bean);
                        // The tag depends only on whether weixinId is null: (null, "q1") gives
                        // "QQ", ("w1", null) gives "WEIXIN", and with both set it is still
                        // "WEIXIN".
                        ViewModelHelper.postEvent(new Pair(103, weixinId == null ? "QQ" : "WEIXIN"));
                    } else {
                        view.onError(new Throwable(bean.getMsg()));
                    }
                } else {
                    // A null Bean gives a Throwable with no message.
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
