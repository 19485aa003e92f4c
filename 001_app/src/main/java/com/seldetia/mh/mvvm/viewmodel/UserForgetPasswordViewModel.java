package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.comic.core.mvvm.contract.UserForgetPasswordPresenter;
import app.comic.core.mvvm.contract.UserForgetPasswordView;
import app.comic.core.mvvm.contract.UserViewContract;
import app.comic.core.mvvm.model.UserModel;
import app.comic.core.mvvm.support.util.ViewUtils;
import app.tool.core.base.BaseModel;
import app.tool.core.base.ResponseCallback;

public class UserForgetPasswordViewModel extends BaseViewModel<UserForgetPasswordView, UserViewContract> implements UserForgetPasswordPresenter {
    public BaseLiveData<Bean> resetPasswordResult;

    @Override public BaseModel createModel() {
        resetPasswordResult = new BaseLiveData<>();
        resetPasswordResult.observe(owner, bean -> runOnView(() -> view.onResetPasswordResult(bean)));
        return new UserModel();
    }

    /**
     * All three values are sent together; checking the code and the password is left to the
     * server.
     */
    @Override public void resetPassword(String phone, String code, String password) {
        ViewUtils.request(scope, ((UserModel) model).api.resetPassword(phone, code, password), new ResponseCallback<Bean>() {
            @Override public void onSuccess(Bean result) {
                resetPasswordResult.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
