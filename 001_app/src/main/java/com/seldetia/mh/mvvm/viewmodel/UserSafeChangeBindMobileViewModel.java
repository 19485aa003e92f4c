/*
 * Submits a change of the bound mobile number, with its verification code and third-party id, to
 * the account service and hands the reply to an EventCallback view. createModel has to run before
 * bindMobile, since it creates bindMobileLiveData, subscribes view.onBindMobile to it and supplies
 * the AccountService that bindMobile casts model to.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.EventCallback;
import app.callback.ValuesListener;
import app.callback.ConfigMarker;
import api.AccountService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class UserSafeChangeBindMobileViewModel extends BaseViewModel<EventCallback, ConfigMarker> implements ValuesListener {

    public BaseLiveData<Bean> bindMobileLiveData;

    @Override
    public BaseModel createModel() {
        bindMobileLiveData = new BaseLiveData<>();
        bindMobileLiveData.observe(owner, bean -> runTask(() -> view.onBindMobile(bean)));
        return new AccountService();
    }

    @Override
    public void bindMobile(String mobile, String verifyCode, String thirdPartyId) {
        ViewModelHelper.execute(context, ((AccountService) model).api.changeBindMobile(mobile, verifyCode, thirdPartyId), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                // The bean is passed on without a code check.
                bindMobileLiveData.setValue(bean);
            }

            @Override
            public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
