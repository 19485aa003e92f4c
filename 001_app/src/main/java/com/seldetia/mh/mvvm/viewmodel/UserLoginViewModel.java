/*
 * Logs a user in by phone, with either a password or a verification code, through AccountService
 * and records the session in AppState. Unlike the other view models it has no holder of its own:
 * createModel observes the shared AppState.userLiveData. Both login methods share one success
 * rule. A non-null reply with code 200 and data sets AppState.userId, accessToken and userInfo,
 * posts the reply to userLiveData and then posts an app-wide event. Any other reply, or a failure,
 * goes to view.showError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.UserInfo;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.state.AppState;
import app.callback.PairListener;
import app.callback.UserCallback;
import app.callback.ConfigMarker;
import api.AccountService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;
import app.model.Pair;

public class UserLoginViewModel extends BaseViewModel<UserCallback, ConfigMarker> implements PairListener {
    @Override public BaseModel createModel() {
        // The observer goes on the shared AppState.userLiveData instead of a field here, so a
        // login posted from elsewhere also reaches this view.
        AppState.userLiveData.observe(owner, bean -> runTask(() -> view.onLogin(bean)));
        return new AccountService();
    }

    @Override public void loginByPassword(String phone, String password) {
        ViewModelHelper.execute(context, ((AccountService) model).api.loginByPassword(phone, password), new ResultCallback<Bean<UserInfo>>() {
            @Override public void onSuccess(Bean<UserInfo> result) {
                if (result != null) {
                    // Rejects any non-200 code or missing data and shows the server message,
                    // leaving AppState as it was. For example, code 401 with a message shows that
                    // text and stores nothing.
                    if (result.getCode() != 200 || result.getData() == null) {
                        view.showError(new Throwable(result.getMsg()));
                    } else {
                        // The AppState fields are set before userLiveData is posted, so an
                        // observer that reads AppState when the reply arrives sees the new id,
                        // token and info.
                        AppState.userId = result.getData().getId();
                        AppState.accessToken = result.getData().getAccess_token();
                        AppState.userInfo = result.getData();
                        // The event carries 103 and the fixed string PHONE for both login methods,
                        // so listeners cannot tell a password login from a code login.
                        AppState.userLiveData.postValue(result);
                        // let other screens know the user has logged in
                        ViewModelHelper.postEvent(new Pair(103, "PHONE"));
                    }
                } else {
                    // A null reply still reports an error, using a Throwable that has no message.
                    view.showError(new Throwable());
                }
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }

    /**
     * Mirrors loginByPassword except for the api call, so any change to the success rule must be
     * made in both methods.
     */
    @Override public void loginByCode(String phone, String code) {
        ViewModelHelper.execute(context, ((AccountService) model).api.loginByCode(phone, code), new ResultCallback<Bean<UserInfo>>() {
            @Override public void onSuccess(Bean<UserInfo> result) {
                if (result != null) {
                    if (result.getCode() != 200 || result.getData() == null) {
                        view.showError(new Throwable(result.getMsg()));
                    } else {
                        AppState.userId = result.getData().getId();
                        AppState.accessToken = result.getData().getAccess_token();
                        AppState.userInfo = result.getData();
                        AppState.userLiveData.postValue(result);
                        // let other screens know the user has logged in
                        ViewModelHelper.postEvent(new Pair(103, "PHONE"));
                    }
                } else {
                    view.showError(new Throwable());
                }
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
