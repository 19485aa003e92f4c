package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.SignIn;
import com.melvitix.tool.bean.Bean;

import app.callback.SessionMarker;
import app.callback.SignInCallback;
import app.callback.StateListener;
import api.UserTaskService;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import app.ui.base.ResultCallback;
import com.melvitix.tool.base.BaseLiveData;
import app.helper.ViewModelHelper;

/**
 * Two flows: loadSignIn checks the sign-in info, and signIn performs the sign-in.
 */
public class SignInPresenter extends BaseViewModel<SignInCallback, SessionMarker> implements StateListener {
    public BaseLiveData<Bean<SignIn>> signInInfoResult, signInResult;

    @Override
    public BaseModel createModel() {
        signInInfoResult = new BaseLiveData<>();
        // The sign-in info goes to onSignInInfo and the actual sign-in goes to onSignIn.
        signInInfoResult.observe(owner, bean -> runTask(() -> view.onSignInInfo(bean)));
        signInResult = new BaseLiveData<>();
        signInResult.observe(owner, bean -> runTask(() -> view.onSignIn(bean)));
        return new UserTaskService();
    }


    @Override
    public void loadSignIn() {
        UserTaskService model = (UserTaskService) this.model;
        // This fetches the current sign-in state only; it does not sign the user in.
        ViewModelHelper.execute(context, model.api.getSignDetail(), new ResultCallback<Bean<SignIn>>() {
            /**
             * 加载 完成
             *
             * @param result 结果
             */
            @Override
            public void onSuccess(Bean<SignIn> result) {
                signInInfoResult.postValue(result);
            }

            /**
             * 处理异常
             *
             * @param error 错误
             */
            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public void signIn() {
        UserTaskService model = (UserTaskService) this.model;
        // This is the call that performs the sign-in. Calling it again sends another request, and
        // nothing here guards against that.
        ViewModelHelper.execute(context, model.api.sign(), new ResultCallback<Bean<SignIn>>() {
            /**
             * 加载 完成
             *
             * @param result 结果
             */
            @Override
            public void onSuccess(Bean<SignIn> result) {
                // The result is posted to signInResult, which the view receives through onSignIn.
                signInResult.postValue(result);
            }

            /**
             * 处理异常
             *
             * @param error 错误
             */
            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
