/*
 * Signs a user in either with a one-tap app token or with third-party union and open ids, and
 * reports the outcome to a UserInfoCallback view. The view hears of success only through
 * AppState.userLiveData, which createModel subscribes to view.onLogin, so a write to it by any
 * other code also reaches onLogin. Both login methods share one path: on code 200 with a payload
 * they store the UserInfo's id, access token and object in AppState, publish the bean, then post
 * an app event. Any other reply becomes a showError call.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.UserInfo;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.state.AppState;
import app.callback.UserInfoCallback;
import app.callback.TitleListener;
import app.callback.ConfigMarker;
import api.AccountService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;
import app.model.Pair;

public class UserThirdPartyLoginViewModel extends BaseViewModel<UserInfoCallback, ConfigMarker> implements TitleListener {

    @Override
    public BaseModel createModel() {
        AppState.userLiveData.observe(owner, bean -> runTask(() -> view.onLogin(bean)));
        return new AccountService();
    }

    @Override
    public void loginOneTap(String appToken) {
        ViewModelHelper.execute(context, ((AccountService) model).api.oneTapLogin(appToken), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                if (bean != null) {
                    // A reply with code 200 but null data still goes to the error branch, with the
                    // server's message.
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        AppState.userId = ((UserInfo) bean.getData()).getId();
                        AppState.accessToken = ((UserInfo) bean.getData()).getAccess_token();
                        AppState.userInfo = (UserInfo) bean.getData();
                        // setValue runs after AppState is filled and before the event is posted,
                        // so both observers and event listeners find the new user in place.
                        AppState.userLiveData.setValue(bean);

                        //通知登录成功
                        ViewModelHelper.postEvent(new Pair(103, "SHANYAN"));
                    } else {
                        view.showError(new Throwable(bean.getMsg()));
                    }
                } else {
                    view.showError(new Throwable());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }

    @Override
    public void loginThirdParty(String unionId, String openId) {
        ViewModelHelper.execute(context, ((AccountService) model).api.thirdPartyLogin(unionId, openId), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                if (bean != null) {
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        AppState.userId = ((UserInfo) bean.getData()).getId();
                        AppState.accessToken = ((UserInfo) bean.getData()).getAccess_token();
                        AppState.userInfo = (UserInfo) bean.getData();
                        AppState.userLiveData.setValue(bean);

                        //通知登录成功
                        ViewModelHelper.postEvent(new Pair(103, unionId == null ? "QQ" : "WEIXIN"));
                    } else {
                        view.showError(new Throwable(bean.getMsg()));
                    }
                } else {
                    // A null reply gives a Throwable with no message.
                    view.showError(new Throwable());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
