package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.app.main.mvvm.contract.UserSafeSetPasswordContract;
import core.app.main.mvvm.contract.UserSafeSetPasswordViewContract;
import core.app.main.mvvm.contract.UserViewContract;
import core.app.main.mvvm.model.UserModel;
import core.app.main.mvvm.ui.util.ViewUtils;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

/**
 * Sets a first password with no old one, unlike the change-password view model.
 */
public class UserSafeSetPasswordViewModel extends BaseViewModel<UserSafeSetPasswordContract, UserViewContract> implements UserSafeSetPasswordViewContract {

    public BaseLiveData<Bean> setPasswordLiveData;

    @Override
    public BaseModel createModel() {
        setPasswordLiveData = new BaseLiveData<>();
        // The view sees the full Bean, code included, and must check it itself.
        setPasswordLiveData.observe(owner, bean -> runOnView(() -> view.onSetPassword(bean)));
        return new UserModel();
    }

    @Override
    public void setPassword(String newPassword) {
        // The stored access token is not replaced on success, so the session continues as before.
        ViewUtils.request(lifecycleProvider, ((UserModel) model).api.initPassword(newPassword), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
               Bean bean = (Bean) result;
               setPasswordLiveData.setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
