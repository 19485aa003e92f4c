package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.comic.core.mvvm.contract.UserEditPresenter;
import app.comic.core.mvvm.contract.UserEditView;
import app.comic.core.mvvm.contract.UserViewContract;
import app.comic.core.mvvm.model.UserModel;
import app.comic.core.mvvm.support.util.ViewUtils;
import app.tool.core.base.BaseModel;
import app.tool.core.base.ResponseCallback;

public class UserEditViewModel extends BaseViewModel<UserEditView, UserViewContract> implements UserEditPresenter {
    /**
     * Both fields use the raw Bean type, so the view must cast any data it reads.
     */
    public BaseLiveData<Bean> userInfoResult;
    public BaseLiveData<Bean> editResult;

    @Override public BaseModel createModel() {
        userInfoResult = new BaseLiveData<>();
        userInfoResult.observe(owner, bean -> runOnView(() -> view.onUserInfo(bean)));
        editResult = new BaseLiveData<>();
        editResult.observe(owner, bean -> runOnView(() -> view.onEditResult(bean)));
        return new UserModel();
    }

    /**
     * Only userId, gender and city are sent; the user info is not reloaded after an edit.
     */
    @Override public void editUserInfo(String userId, int gender, String city) {
        ViewUtils.request(scope, ((UserModel) model).api.editUserInfo(userId, gender, city), new ResponseCallback<Bean>() {
            @Override public void onSuccess(Bean result) {
                editResult.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    @Override public void loadUserInfo(String userId) {
        ViewUtils.request(scope, ((UserModel) model).api.getUserInfo(userId), new ResponseCallback<Bean>() {
            @Override public void onSuccess(Bean result) {
                userInfoResult.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
