package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.comic.core.config.AppConfig;
import app.comic.core.mvvm.contract.UserLoginPresenter;
import app.comic.core.mvvm.contract.UserLoginView;
import app.comic.core.mvvm.contract.UserViewContract;
import app.comic.core.mvvm.model.UserModel;
import app.comic.core.mvvm.support.util.ViewUtils;
import app.tool.core.base.BaseModel;
import app.tool.core.base.ResponseCallback;
import app.tool.core.event.EventMessage;

public class UserLoginViewModel extends BaseViewModel<UserLoginView, UserViewContract> implements UserLoginPresenter {
    @Override public BaseModel createModel() {
        // The observer goes on the shared AppConfig.loginResult instead of a field here, so a
        // login posted from elsewhere also reaches this view.
        AppConfig.loginResult.observe(owner, bean -> runOnView(() -> view.onLogin(bean)));
        return new UserModel();
    }

    @Override public void loginByPassword(String phone, String password) {
        ViewUtils.request(scope, ((UserModel) model).api.loginByPassword(phone, password), new ResponseCallback<Bean<UserInfo>>() {
            @Override public void onSuccess(Bean<UserInfo> result) {
                if (result != null) {
                    // A reply with a non-200 code or null data is treated as failure, and the
                    // server message becomes the error text.
                    if (result.getCode() != 200 || result.getData() == null) {
                        view.showError(new Throwable(result.getMsg()));
                    } else {
                        // The session fields are set before loginResult is posted, so observers
                        // see the new user id and token when they react.
                        AppConfig.userId = result.getData().getId();
                        AppConfig.accessToken = result.getData().getAccess_token();
                        AppConfig.userInfo = result.getData();
                        AppConfig.loginResult.postData(result);
                        // let other screens know the user has logged in
                        ViewUtils.postEvent(new EventMessage(103, "PHONE"));
                    }
                } else {
                    // A null reply gives an error with no message.
                    view.showError(new Throwable());
                }
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    @Override public void loginByCode(String phone, String code) {
        ViewUtils.request(scope, ((UserModel) model).api.loginByCode(phone, code), new ResponseCallback<Bean<UserInfo>>() {
            @Override public void onSuccess(Bean<UserInfo> result) {
                if (result != null) {
                    // Same rule as password login: code 200 with non-null data is required.
                    if (result.getCode() != 200 || result.getData() == null) {
                        view.showError(new Throwable(result.getMsg()));
                    } else {
                        // The same session update and event as password login; change both paths
                        // together.
                        AppConfig.userId = result.getData().getId();
                        AppConfig.accessToken = result.getData().getAccess_token();
                        AppConfig.userInfo = result.getData();
                        AppConfig.loginResult.postData(result);
                        // let other screens know the user has logged in
                        ViewUtils.postEvent(new EventMessage(103, "PHONE"));
                    }
                } else {
                    view.showError(new Throwable());
                }
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
