/*
 * Loads the account's security info and submits email and mobile changes, each through its own
 * AccountService request and its own live data. createModel builds and subscribes all three live
 * data fields before returning the AccountService, so none of the three request methods may run
 * before it. A reply flows from a request callback into its live data and then to the matching
 * view method: safeInfoLiveData to onSafeInfo, emailLiveData to onChangeEmail, mobileLiveData to
 * onChangeMobile. Every request failure goes to showError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.SafeInfo;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.SafeInfoCallback;
import app.callback.ActionListener;
import app.callback.ConfigMarker;
import api.AccountService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class UserSafeViewModel extends BaseViewModel<SafeInfoCallback, ConfigMarker> implements ActionListener {

    /**
     * Typed to carry SafeInfo, while the email and mobile fields hold raw beans; the raw Bean from
     * the callback is stored here without a type check.
     */
    public BaseLiveData<Bean<SafeInfo>> safeInfoLiveData;
    public BaseLiveData<Bean> emailLiveData, mobileLiveData;

    @Override
    public BaseModel createModel() {
        safeInfoLiveData = new BaseLiveData<>();
        safeInfoLiveData.observe(owner, bean -> runTask(() -> view.onSafeInfo(bean)));

        emailLiveData = new BaseLiveData<>();
        emailLiveData.observe(owner, bean -> runTask(() -> view.onChangeEmail(bean)));

        mobileLiveData = new BaseLiveData<>();
        mobileLiveData.observe(owner, bean -> runTask(() -> view.onChangeMobile(bean)));

        return new AccountService();
    }

    @Override
    public void loadSafeInfo() {
        ViewModelHelper.execute(context, ((AccountService) model).api.getSafeInfo(), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                safeInfoLiveData.setValue(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }

    @Override
    public void changeEmail(String email, String verifyCode) {
        ViewModelHelper.execute(context, ((AccountService) model).api.updateEmail(email, verifyCode), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                emailLiveData.setValue(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }

    @Override
    public void changeMobile(String mobile) {
        // Unlike changeEmail, only the new number is sent, with no verification code.
        ViewModelHelper.execute(context, ((AccountService) model).api.updateMobile(mobile), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                mobileLiveData.setValue(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
