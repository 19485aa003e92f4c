package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.app.main.mvvm.contract.UserSafeChangePasswordContract;
import core.app.main.mvvm.contract.UserSafeChangePasswordViewContract;
import core.app.main.mvvm.contract.UserViewContract;
import core.app.main.mvvm.model.UserModel;
import core.app.main.mvvm.ui.util.ViewUtils;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

/**
 * Changes the password from the old one to a new one and hands the raw server response to the
 * view.
 */
public class UserSafeChangePasswordViewModel extends BaseViewModel<UserSafeChangePasswordContract, UserViewContract> implements UserSafeChangePasswordViewContract {

    public BaseLiveData<Bean> changePasswordLiveData;

    @Override
    public BaseModel createModel() {
        changePasswordLiveData = new BaseLiveData<>();
        // Created in createModel so the field is never null by the time a request callback runs.
        changePasswordLiveData.observe(owner, bean -> runOnView(() -> view.onChangePassword(bean)));
        return new UserModel();
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        // Both passwords are sent as given; no local check that they differ or are non-empty.
        ViewUtils.request(lifecycleProvider, ((UserModel) model).api.updatePassword(oldPassword, newPassword), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                changePasswordLiveData.setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
