package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.app.main.mvvm.contract.UserSafeCancelContract;
import core.app.main.mvvm.contract.UserSafeCancelViewContract;
import core.app.main.mvvm.contract.UserViewContract;
import core.app.main.mvvm.model.UserModel;
import core.app.main.mvvm.ui.util.ViewUtils;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

/**
 * Passes the cancel response straight to the view; unlike login, it does not touch the stored
 * session.
 */
public class UserSafeCancelViewModel extends BaseViewModel<UserSafeCancelContract, UserViewContract> implements UserSafeCancelViewContract {

    public BaseLiveData<Bean> cancelLiveData;

    @Override
    public BaseModel createModel() {
        cancelLiveData = new BaseLiveData<>();
        // This observer is bound to owner, so the view gets onCancel only while that owner is
        // active.
        cancelLiveData.observe(owner, bean -> runOnView(() -> view.onCancel(bean)));
        return new UserModel();
    }

    @Override
    public void cancel() {
        // The response code is not checked here; the view decides what a failed cancel looks like.
        ViewUtils.request(lifecycleProvider, ((UserModel) model).api.cancel(), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                Bean result = (Bean) response;
                cancelLiveData.setData(result);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
