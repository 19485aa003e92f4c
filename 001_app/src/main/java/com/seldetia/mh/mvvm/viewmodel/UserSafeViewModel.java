package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.SafeInfo;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.app.main.mvvm.contract.UserSafeContract;
import core.app.main.mvvm.contract.UserSafeViewContract;
import core.app.main.mvvm.contract.UserViewContract;
import core.app.main.mvvm.model.UserModel;
import core.app.main.mvvm.ui.util.ViewUtils;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

/**
 * One view model serves three calls, each with its own live data and view callback, so results
 * never cross.
 */
public class UserSafeViewModel extends BaseViewModel<UserSafeContract, UserViewContract> implements UserSafeViewContract {

    public BaseLiveData<Bean<SafeInfo>> safeInfoLiveData;
    /**
     * The email and mobile results are raw Beans, since no payload type is read from them.
     */
    public BaseLiveData<Bean> emailLiveData, mobileLiveData;

    @Override
    public BaseModel createModel() {
        safeInfoLiveData = new BaseLiveData<>();
        // Each observer is registered once here; registering again would deliver every result
        // twice.
        safeInfoLiveData.observe(owner, bean -> runOnView(() -> view.onSafeInfo(bean)));

        emailLiveData = new BaseLiveData<>();
        emailLiveData.observe(owner, bean -> runOnView(() -> view.onChangeEmail(bean)));

        mobileLiveData = new BaseLiveData<>();
        mobileLiveData.observe(owner, bean -> runOnView(() -> view.onChangeMobile(bean)));

        return new UserModel();
    }

    @Override
    public void loadSafeInfo() {
        ViewUtils.request(lifecycleProvider, ((UserModel) model).api.getSafeInfo(), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                // The Bean is passed on even when its code is not 200; the view must check it.
                safeInfoLiveData.setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    @Override
    public void changeEmail(String email, String verifyCode) {
        // The verification code travels with the email in one call; no separate check happens
        // here.
        ViewUtils.request(lifecycleProvider, ((UserModel) model).api.updateEmail(email, verifyCode), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                emailLiveData.setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    @Override
    public void changeMobile(String mobile) {
        // The mobile change takes no verification code, unlike the change-bind-mobile call.
        ViewUtils.request(lifecycleProvider, ((UserModel) model).api.updateMobile(mobile), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                mobileLiveData.setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
