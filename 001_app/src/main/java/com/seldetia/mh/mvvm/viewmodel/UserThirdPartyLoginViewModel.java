package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.app.main.config.AppConfig;
import core.app.main.mvvm.contract.UserThirdPartyLoginContract;
import core.app.main.mvvm.contract.UserThirdPartyLoginViewContract;
import core.app.main.mvvm.contract.UserViewContract;
import core.app.main.mvvm.model.UserModel;
import core.app.main.mvvm.ui.util.ViewUtils;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;
import core.tool.lib.event.EventMessage;

/**
 * Both login paths share the same session update and report through the shared user-info live
 * data.
 */
public class UserThirdPartyLoginViewModel extends BaseViewModel<UserThirdPartyLoginContract, UserViewContract> implements UserThirdPartyLoginViewContract {

    @Override
    public BaseModel createModel() {
        // onLogin fires for any write to the shared user-info live data, not just logins started
        // here.
        AppConfig.userInfoLiveData.observe(owner, bean -> runOnView(() -> view.onLogin(bean)));
        return new UserModel();
    }

    @Override
    public void loginOneTap(String appToken) {
        ViewUtils.request(lifecycleProvider, ((UserModel) model).api.oneTapLogin(appToken), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                if (bean != null) {
                    // Code 200 with non-null data is the only path that stores a session; the data
                    // is cast to UserInfo.
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        AppConfig.userId = ((UserInfo) bean.getData()).getId();
                        AppConfig.accessToken = ((UserInfo) bean.getData()).getAccess_token();
                        AppConfig.userInfo = (UserInfo) bean.getData();
                        // The live data is set after the static fields so observers see a complete
                        // session.
                        AppConfig.userInfoLiveData.setData(bean);

                        //通知登录成功
                        ViewUtils.post(new EventMessage(103, "SHANYAN"));
                    } else {
                        // The server message becomes the error text; a null message gives an error
                        // with no text.
                        view.showError(new Throwable(bean.getMsg()));
                    }
                } else {
                    view.showError(new Throwable());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    @Override
    public void loginThirdParty(String unionId, String openId) {
        ViewUtils.request(lifecycleProvider, ((UserModel) model).api.thirdPartyLogin(unionId, openId), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                if (bean != null) {
                    // Same session update as one-tap login; keep the two blocks in step.
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        AppConfig.userId = ((UserInfo) bean.getData()).getId();
                        AppConfig.accessToken = ((UserInfo) bean.getData()).getAccess_token();
                        AppConfig.userInfo = (UserInfo) bean.getData();
                        AppConfig.userInfoLiveData.setData(bean);

                        //通知登录成功
                        ViewUtils.post(new EventMessage(103, unionId == null ? "QQ" : "WEIXIN"));
                    } else {
                        view.showError(new Throwable(bean.getMsg()));
                    }
                } else {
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
