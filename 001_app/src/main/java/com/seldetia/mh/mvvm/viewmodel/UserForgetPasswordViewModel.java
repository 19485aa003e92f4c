/*
 * Resets a password through AccountService, given a phone number, a verification code and a new
 * password. createModel sets up resetPasswordResult, whose observer passes each posted Bean to
 * view.onResetPasswordResult via runTask. resetPassword posts a success there and reports a
 * failure through view.showError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.TripleListener;
import app.callback.CompleteCallback;
import app.callback.ConfigMarker;
import api.AccountService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class UserForgetPasswordViewModel extends BaseViewModel<CompleteCallback, ConfigMarker> implements TripleListener {
    public BaseLiveData<Bean> resetPasswordResult;

    @Override public BaseModel createModel() {
        resetPasswordResult = new BaseLiveData<>();
        resetPasswordResult.observe(owner, bean -> runTask(() -> view.onResetPasswordResult(bean)));
        return new AccountService();
    }

    /**
     * All three strings go to the api unchecked and in this order. No login state is changed on
     * success.
     */
    @Override public void resetPassword(String phone, String code, String password) {
        ViewModelHelper.execute(context, ((AccountService) model).api.resetPassword(phone, code, password), new ResultCallback<Bean>() {
            @Override public void onSuccess(Bean result) {
                resetPasswordResult.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
