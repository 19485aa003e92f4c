/*
 * Refreshes the signed-in session's token and user data through the account service and reports to
 * a LoginCallback view. createModel must run first: it builds refreshLiveData, subscribes the view
 * to it and to the app-wide user live data, and returns the AccountService that both request
 * methods cast model to.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.state.AppState;
import app.callback.LoginCallback;
import app.callback.CommandListener;
import app.callback.ConfigMarker;
import api.AccountService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class UserRefreshViewModel extends
        BaseViewModel<LoginCallback, ConfigMarker> implements CommandListener {

    /**
     * Null until createModel runs; each token reply is stored unchanged.
     */
    public BaseLiveData<Bean<String>> refreshLiveData;

    @Override
    public BaseModel createModel() {
        refreshLiveData = new BaseLiveData<>();
        // Results reach the view only through this observer, so setValue must not be called before
        // createModel has run.
        refreshLiveData.observe(owner, bean -> runTask(() -> view.onToken(bean)));
        // Any writer of the shared user-info live data, including other view models, also triggers
        // onUserRefreshed here.
        AppState.userLiveData.observe(owner, bean -> runTask(() -> view.onUserRefreshed(bean)));
        return new AccountService();
    }

    @Override
    public void refreshToken(String token) {
        ViewModelHelper.execute(context, ((AccountService) model).api.refreshToken(token), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean stringBean = (Bean) result;
                // The bean is forwarded without a code check, so view.onToken must inspect it
                // itself.
                refreshLiveData.setValue(stringBean);
            }

            @Override
            public void onFailure(Throwable e) {
                view.onError(e);
            }
        });
    }

    @Override
    public void refreshUser() {
        ViewModelHelper.execute(context, ((AccountService) model).api.refreshUser(), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                if (bean != null) {
                    // Success needs code 200 and a payload. A reply with code 500, or with code
                    // 200 and null data, takes the else branch with the server's message.
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        // AppState is written before setValue, so observers notified by it,
                        // onUserRefreshed included, read the new user. A payload that is not a
                        // UserInfo throws ClassCastException here.
                        AppState.userId = ((UserInfo) bean.getData()).getId();
                        AppState.accessToken = ((UserInfo) bean.getData()).getAccess_token();
                        AppState.userInfo = (UserInfo) bean.getData();
                        AppState.userLiveData.setValue(bean);
                    } else {
                        view.onError(new Throwable(bean.getMsg()));
                    }
                } else {
                    // A null reply gives a Throwable with no message.
                    view.onError(new Throwable());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                view.onError(e);
            }
        });
    }
}
