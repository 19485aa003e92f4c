/*
 * Sets an initial password through the account service's initPassword call, taking only the new
 * password, and delivers the reply to a LoadCallback view. createModel must precede setPassword
 * because it creates setPasswordLiveData, subscribes view.onSetPassword and returns the
 * AccountService that setPassword casts model to.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.LoadCallback;
import app.callback.MessageListener;
import app.callback.ConfigMarker;
import api.AccountService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class UserSafeSetPasswordViewModel extends BaseViewModel<LoadCallback, ConfigMarker> implements MessageListener {

    public BaseLiveData<Bean> setPasswordLiveData;

    @Override
    public BaseModel createModel() {
        setPasswordLiveData = new BaseLiveData<>();
        setPasswordLiveData.observe(owner, bean -> runTask(() -> view.onSetPassword(bean)));
        return new AccountService();
    }

    @Override
    public void setPassword(String newPassword) {
        ViewModelHelper.execute(context, ((AccountService) model).api.initPassword(newPassword), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
               Bean bean = (Bean) result;
               // The reply is forwarded unchecked; a result that is not a Bean fails at the cast
               // above.
               setPasswordLiveData.setValue(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
