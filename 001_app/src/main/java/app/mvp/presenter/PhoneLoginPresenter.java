/*
 * Logs a user in by mobile number, with either an SMS code or a password, through AccountService.
 * Both paths handle the response the same way. On code 200 with data they copy the returned
 * UserInfo into AppState's userId, accessToken and userInfo, post the Bean to the shared
 * AppState.userLiveData, and then post a Pair event tagged "PHONE". The only view binding is the
 * userLiveData observer in createModel, which calls view.onUser, so this view also gets user
 * updates that other presenters post while owner is observing.
 */
package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.bean.Bean;

import api.AccountService;
import app.state.AppState;
import app.callback.ConfigMarker;
import app.callback.PairListener;
import app.callback.UserCallback;
import app.model.Pair;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

/**
 * Presenter - 手机登录
 */
public class PhoneLoginPresenter extends BaseViewModel<UserCallback, ConfigMarker> implements PairListener {

    @Override
    public BaseModel createModel() {
        // 监听用户信息的改变，用于通知 View 层
        AppState.userLiveData.observe(owner, data -> runTask(() -> view.onUser(data)));
        return new AccountService();
    }

    @Override
    public void loginByCode(String mobile, String verify) {
        // 登录
        ViewModelHelper.execute(context, ((AccountService) model).api.loginBySms(mobile, verify), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean bean = (Bean) data;
                if (bean != null) {
                    // Both code 200 and non-null data are required. A 200 with null data is
                    // treated as a failure and reported with the server's message.
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        // AppState is written before userLiveData is posted so observers that read
                        // AppState see the new login.
                        AppState.userId = ((UserInfo) bean.getData()).getId();
                        AppState.accessToken = ((UserInfo) bean.getData()).getAccess_token();
                        AppState.userInfo = (UserInfo) bean.getData();
                        AppState.userLiveData.postValue(bean);
                        // This event is sent only after a successful login and after the
                        // userLiveData post; code login and password login use the same tag.
                        ViewModelHelper.postEvent(new Pair(103, "PHONE"));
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

    @Override
    public void loginByPassword(String mobile, String password) {
        ViewModelHelper.execute(context, ((AccountService) model).api.login(mobile, password), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean bean = (Bean) data;
                if (bean != null) {
                    // Same success rule and AppState updates as loginByCode; only the api call
                    // differs.
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        AppState.userId = ((UserInfo) bean.getData()).getId();
                        AppState.accessToken = ((UserInfo) bean.getData()).getAccess_token();
                        AppState.userInfo = (UserInfo) bean.getData();
                        AppState.userLiveData.postValue(bean);
                        ViewModelHelper.postEvent(new Pair(103, "PHONE"));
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
}
