package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.comic.core.mvvm.contract.MyContract;
import app.comic.core.mvvm.contract.MyLogoutPresenter;
import app.comic.core.mvvm.contract.MyLogoutView;
import app.comic.core.mvvm.model.MyModel;
import app.comic.core.mvvm.support.util.ViewUtils;
import app.tool.core.base.BaseModel;
import app.tool.core.base.ResponseCallback;

public class MyLogoutViewModel extends BaseViewModel<MyLogoutView, MyContract> implements MyLogoutPresenter {
    public BaseLiveData<Bean> logoutResult;

    @Override public BaseModel createModel() {
        logoutResult = new BaseLiveData<>();
        // The result is forwarded as is; local login state is not cleared here.
        logoutResult.observe(owner, bean -> runOnView(() -> view.onLogoutResult(bean)));
        return new MyModel();
    }

    @Override public void logout() {
        // A failed call only shows an error, so the caller should not treat logout as done until
        // onLogoutResult arrives.
        ViewUtils.request(scope, ((MyModel) model).api.logout(), new ResponseCallback<Bean>() {
            @Override public void onSuccess(Bean result) {
                logoutResult.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
