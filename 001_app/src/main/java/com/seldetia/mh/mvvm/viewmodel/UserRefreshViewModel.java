package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.app.main.config.AppConfig;
import core.app.main.mvvm.contract.UserRefreshContract;
import core.app.main.mvvm.contract.UserRefreshViewContract;
import core.app.main.mvvm.contract.UserViewContract;
import core.app.main.mvvm.model.UserModel;
import core.app.main.mvvm.ui.util.ViewUtils;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

public class UserRefreshViewModel extends
        BaseViewModel<UserRefreshContract, UserViewContract> implements UserRefreshViewContract {

    public BaseLiveData<Bean<String>> refreshLiveData;

    @Override
    public BaseModel createModel() {
        refreshLiveData = new BaseLiveData<>();
        // Results reach the view only through this observer, so setData must not be called before
        // createModel has run.
        refreshLiveData.observe(owner, bean -> runOnView(() -> view.onRefreshData(bean)));
        // Any writer of the shared user-info live data, including other view models, also triggers
        // onUserInfoChanged here.
        AppConfig.userInfoLiveData.observe(owner, bean -> runOnView(() -> view.onUserInfoChanged(bean)));
        return new UserModel();
    }

    @Override
    public void fetchRefreshData(String refreshToken) {
        // The refresh result goes to the view unchecked; a non-200 code or null data is the view's
        // to handle.
        ViewUtils.request(lifecycleProvider, ((UserModel) model).api.getRefreshData(refreshToken), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean stringBean = (Bean) result;
                refreshLiveData.setData(stringBean);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    @Override
    public void refreshUserInfo() {
        ViewUtils.request(lifecycleProvider, ((UserModel) model).api.getUserInfo(), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                if (bean != null) {
                    // Only code 200 with non-null data updates the session; anything else is shown
                    // as an error.
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        // The id, token and user info are written before the live data fires, so
                        // observers read the new session values.
                        AppConfig.userId = ((UserInfo) bean.getData()).getId();
                        AppConfig.accessToken = ((UserInfo) bean.getData()).getAccess_token();
                        AppConfig.userInfo = (UserInfo) bean.getData();
                        AppConfig.userInfoLiveData.setData(bean);
                    } else {
                        view.showError(new Throwable(bean.getMsg()));
                    }
                } else {
                    // A null body still reaches the view, as an error with no message.
                    view.showError(new Throwable());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
