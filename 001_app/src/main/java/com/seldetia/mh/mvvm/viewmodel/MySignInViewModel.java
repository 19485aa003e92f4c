package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.SignIn;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.comic.core.mvvm.contract.MyContract;
import app.comic.core.mvvm.contract.SignInPresenter;
import app.comic.core.mvvm.contract.WelfareSignInCallback;
import app.comic.core.mvvm.model.MyModel;
import app.comic.core.mvvm.support.util.ViewUtils;
import app.tool.core.base.BaseModel;
import app.tool.core.base.ResponseCallback;

public class MySignInViewModel extends BaseViewModel<WelfareSignInCallback, MyContract> implements SignInPresenter {
    public BaseLiveData<Bean<SignIn>> signInResult;
    /**
     * signInInfo and signInResult carry the same SignIn type but stay separate, so a status load
     * is never taken for a completed sign-in.
     */
    public BaseLiveData<Bean<SignIn>> signInInfo;

    @Override public BaseModel createModel() {
        signInResult = new BaseLiveData<>();
        signInResult.observe(owner, bean -> runOnView(() -> view.onSignInResult(bean)));
        signInInfo = new BaseLiveData<>();
        signInInfo.observe(owner, bean -> runOnView(() -> view.onSignInInfo(bean)));
        return new MyModel();
    }

    @Override public void loadSignInInfo() {
        ViewUtils.request(scope, ((MyModel) model).api.getSignInInfo(), new ResponseCallback<Bean<SignIn>>() {
            @Override public void onSuccess(Bean<SignIn> result) {
                signInInfo.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    /**
     * The sign-in result is posted whatever its code, so a repeat sign-in reply still reaches
     * onSignInResult.
     */
    @Override public void signIn() {
        ViewUtils.request(scope, ((MyModel) model).api.signIn(), new ResponseCallback<Bean<SignIn>>() {
            @Override public void onSuccess(Bean<SignIn> result) {
                signInResult.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
