/*
 * Changes the account password from old to new through the account service. createModel creates
 * changePasswordLiveData, wires it to view.onChangePassword and returns the AccountService that
 * changePassword casts model to, so it must run first.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.NoticeCallback;
import app.callback.CredentialsListener;
import app.callback.ConfigMarker;
import api.AccountService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class UserSafeChangePasswordViewModel extends BaseViewModel<NoticeCallback, ConfigMarker> implements CredentialsListener {

    /**
     * Null until createModel runs.
     */
    public BaseLiveData<Bean> changePasswordLiveData;

    @Override
    public BaseModel createModel() {
        changePasswordLiveData = new BaseLiveData<>();
        changePasswordLiveData.observe(owner, bean -> runTask(() -> view.onChangePassword(bean)));
        return new AccountService();
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        ViewModelHelper.execute(context, ((AccountService) model).api.updatePassword(oldPassword, newPassword), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                // Every reply, whatever its code, reaches the view through the live data; only a
                // failed request reaches showError.
                changePasswordLiveData.setValue(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
