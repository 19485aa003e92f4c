package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.app.main.mvvm.contract.UserVerifyContract;
import core.app.main.mvvm.contract.UserVerifyViewContract;
import core.app.main.mvvm.contract.UserViewContract;
import core.app.main.mvvm.model.UserModel;
import core.app.main.mvvm.ui.util.ViewUtils;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

/**
 * Requests a verification code; the type tells the server which flow it is for.
 */
public class UserVerifyViewModel extends
        BaseViewModel<UserVerifyContract, UserViewContract> implements UserVerifyViewContract {

    public BaseLiveData<Bean> verifyLiveData;

    @Override
    public BaseModel createModel() {
        verifyLiveData = new BaseLiveData<>();
        // The view learns whether sending worked only from the Bean's code.
        verifyLiveData.observe(owner, bean -> runOnView(() -> view.onSendVerifyCode(bean)));
        return new UserModel();
    }

    @Override
    public void sendVerifyCode(String mobile, int type) {
        // mobile and type go out unchecked, so an empty number is left to the server to reject.
        ViewUtils.request(lifecycleProvider, ((UserModel) model).api.getVerifyCode(mobile, type), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                verifyLiveData.setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
