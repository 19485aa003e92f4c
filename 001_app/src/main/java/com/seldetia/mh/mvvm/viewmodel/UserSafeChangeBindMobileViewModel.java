package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.app.main.mvvm.contract.UserSafeChangeBindMobileContract;
import core.app.main.mvvm.contract.UserSafeChangeBindMobileViewContract;
import core.app.main.mvvm.contract.UserViewContract;
import core.app.main.mvvm.model.UserModel;
import core.app.main.mvvm.ui.util.ViewUtils;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

/**
 * Sends a new mobile with its verification code and third-party id, and relays the raw response to
 * the view.
 */
public class UserSafeChangeBindMobileViewModel extends BaseViewModel<UserSafeChangeBindMobileContract, UserViewContract> implements UserSafeChangeBindMobileViewContract {

    public BaseLiveData<Bean> bindMobileLiveData;

    @Override
    public BaseModel createModel() {
        bindMobileLiveData = new BaseLiveData<>();
        // cancel-style pattern: only this observer forwards results, so the field must exist
        // before any request completes.
        bindMobileLiveData.observe(owner, bean -> runOnView(() -> view.onBindMobile(bean)));
        return new UserModel();
    }

    @Override
    public void bindMobile(String mobile, String verifyCode, String thirdPartyId) {
        // Success does not update the stored user info; call refreshUserInfo if the new mobile
        // must show elsewhere.
        ViewUtils.request(lifecycleProvider, ((UserModel) model).api.changeBindMobile(mobile, verifyCode, thirdPartyId), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                bindMobileLiveData.setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
