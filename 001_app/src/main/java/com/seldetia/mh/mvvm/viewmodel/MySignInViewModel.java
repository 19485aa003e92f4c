/*
 * Reads sign-in details and performs a sign-in through UserTaskService, keeping the two results
 * apart. createModel builds signInInfo and signInResult and observes each, so a posted Bean
 * reaches its own view method through runTask; it then returns the service. Both requests report
 * failure through view.onError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.SignIn;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.SessionMarker;
import app.callback.StateListener;
import app.callback.SignInCallback;
import api.UserTaskService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class MySignInViewModel extends BaseViewModel<SignInCallback, SessionMarker> implements StateListener {
    public BaseLiveData<Bean<SignIn>> signInResult;
    public BaseLiveData<Bean<SignIn>> signInInfo;

    @Override public BaseModel createModel() {
        signInResult = new BaseLiveData<>();
        signInResult.observe(owner, bean -> runTask(() -> view.onSignIn(bean)));
        signInInfo = new BaseLiveData<>();
        signInInfo.observe(owner, bean -> runTask(() -> view.onSignInInfo(bean)));
        return new UserTaskService();
    }

    /**
     * Posts to signInInfo, not signInResult, so the reply reaches view.onSignInInfo. Swapping the
     * holders would send the details to the sign-in handler.
     */
    @Override public void loadSignIn() {
        ViewModelHelper.execute(context, ((UserTaskService) model).api.getSignDetail(), new ResultCallback<Bean<SignIn>>() {
            @Override public void onSuccess(Bean<SignIn> result) {
                signInInfo.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.onError(e);
            }
        });
    }

    /**
     * Posts to signInResult. Both holders carry Bean<SignIn>, so the compiler cannot catch a
     * swapped target.
     */
    @Override public void signIn() {
        ViewModelHelper.execute(context, ((UserTaskService) model).api.sign(), new ResultCallback<Bean<SignIn>>() {
            @Override public void onSuccess(Bean<SignIn> result) {
                signInResult.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.onError(e);
            }
        });
    }
}
