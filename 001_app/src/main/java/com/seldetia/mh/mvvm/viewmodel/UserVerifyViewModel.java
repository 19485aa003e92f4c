/*
 * Requests a verification code for a mobile number and a type value from the account service,
 * passing the reply to a MessageCallback view through verifyLiveData. createModel must run before
 * sendVerifyCode: it creates that live data, subscribes view.onSendVerifyCode and returns the
 * AccountService that the request casts model to.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.MessageCallback;
import app.callback.ItemListener;
import app.callback.ConfigMarker;
import api.AccountService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class UserVerifyViewModel extends
        BaseViewModel<MessageCallback, ConfigMarker> implements ItemListener {

    public BaseLiveData<Bean> verifyLiveData;

    @Override
    public BaseModel createModel() {
        verifyLiveData = new BaseLiveData<>();
        verifyLiveData.observe(owner, bean -> runTask(() -> view.onSendVerifyCode(bean)));
        return new AccountService();
    }

    @Override
    public void sendVerifyCode(String mobile, int type) {
        ViewModelHelper.execute(context, ((AccountService) model).api.getVerifyCode(mobile, type), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                // The reply is forwarded unchecked; a failed request goes to showError instead.
                verifyLiveData.setValue(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
