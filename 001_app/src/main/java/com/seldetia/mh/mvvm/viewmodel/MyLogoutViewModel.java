/*
 * Sends a logout request through UserTaskService and reports the reply. createModel builds
 * logoutResult and observes it, so each posted Bean reaches view.onLogoutResult through runTask.
 * logout posts a success there and sends a failure to view.showError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.SessionMarker;
import app.comic.core.mvvm.contract.MyLogoutPresenter;
import app.comic.core.mvvm.contract.MyLogoutView;
import api.UserTaskService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class MyLogoutViewModel extends BaseViewModel<MyLogoutView, SessionMarker> implements MyLogoutPresenter {
    public BaseLiveData<Bean> logoutResult;

    @Override public BaseModel createModel() {
        logoutResult = new BaseLiveData<>();
        logoutResult.observe(owner, bean -> runTask(() -> view.onLogoutResult(bean)));
        return new UserTaskService();
    }

    /**
     * Only relays the server reply; no local state such as AppState is cleared in this method.
     */
    @Override public void logout() {
        ViewModelHelper.execute(context, ((UserTaskService) model).api.logout(), new ResultCallback<Bean>() {
            @Override public void onSuccess(Bean result) {
                logoutResult.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
