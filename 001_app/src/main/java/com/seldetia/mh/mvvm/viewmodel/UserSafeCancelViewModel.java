/*
 * Sends an account cancellation request and passes the server's reply to a QueryCallback view
 * through cancelLiveData. createModel creates and subscribes that live data, then returns the
 * AccountService that cancel casts model to, so it must run first.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.QueryCallback;
import app.callback.Cancellable;
import app.callback.ConfigMarker;
import api.AccountService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class UserSafeCancelViewModel extends BaseViewModel<QueryCallback, ConfigMarker> implements Cancellable {

    public BaseLiveData<Bean> cancelLiveData;

    @Override
    public BaseModel createModel() {
        cancelLiveData = new BaseLiveData<>();
        cancelLiveData.observe(owner, bean -> runTask(() -> view.onCancel(bean)));
        return new AccountService();
    }

    @Override
    public void cancel() {
        ViewModelHelper.execute(context, ((AccountService) model).api.cancel(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                Bean result = (Bean) response;
                // The reply reaches view.onCancel as is, so the view must check its code; only a
                // failed request goes to showError.
                cancelLiveData.setValue(result);
            }

            @Override
            public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
