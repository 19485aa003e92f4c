/*
 * Loads and edits a user's profile through AccountService. createModel builds userInfoResult and
 * editResult and observes each, so a posted Bean reaches view.onUserInfo or view.onEditResult via
 * runTask. It returns the service that both methods cast model to. Successes go to the matching
 * holder and failures go to view.showError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.TagListener;
import app.callback.SaveCallback;
import app.callback.ConfigMarker;
import api.AccountService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class UserEditViewModel extends BaseViewModel<SaveCallback, ConfigMarker> implements TagListener {
    public BaseLiveData<Bean> userInfoResult;
    public BaseLiveData<Bean> editResult;

    @Override public BaseModel createModel() {
        userInfoResult = new BaseLiveData<>();
        userInfoResult.observe(owner, bean -> runTask(() -> view.onUserInfo(bean)));
        editResult = new BaseLiveData<>();
        editResult.observe(owner, bean -> runTask(() -> view.onEditResult(bean)));
        return new AccountService();
    }

    /**
     * userId, gender and city are sent as given. The loaded profile is not refreshed after an
     * edit, so fresh data needs a separate call to loadUserInfo.
     */
    @Override public void editUserInfo(String userId, int gender, String city) {
        ViewModelHelper.execute(context, ((AccountService) model).api.editUserInfo(userId, gender, city), new ResultCallback<Bean>() {
            @Override public void onSuccess(Bean result) {
                editResult.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }

    /**
     * Uses a raw Bean, so the payload type is unchecked and the receiving view has to cast it.
     */
    @Override public void loadUserInfo(String userId) {
        ViewModelHelper.execute(context, ((AccountService) model).api.getUserInfo(userId), new ResultCallback<Bean>() {
            @Override public void onSuccess(Bean result) {
                userInfoResult.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
