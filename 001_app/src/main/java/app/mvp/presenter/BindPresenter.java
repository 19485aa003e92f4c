/*
 * Sends a password reset through AccountService and passes the outcome to the view. Success is
 * posted to resetResult, whose observer from createModel calls the view inside runTask. Failure
 * goes straight to view.onError. resetResult is assigned only in createModel, so createModel must
 * run before resetPassword.
 */
package app.mvp.presenter;

import com.melvitix.tool.bean.Bean;

import app.callback.CompleteCallback;
import app.callback.ConfigMarker;
import app.callback.TripleListener;
import api.AccountService;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import app.ui.base.ResultCallback;
import com.melvitix.tool.base.BaseLiveData;
import app.helper.ViewModelHelper;

/**
 * Sends a password reset and passes the result to onPasswordReset.
 */
public class BindPresenter extends BaseViewModel<CompleteCallback, ConfigMarker> implements TripleListener {
    public BaseLiveData<Bean> resetResult;

    /**
     * Create corresponding Model.
     */
    @Override
    public BaseModel createModel() {
        resetResult = new BaseLiveData<>();
        resetResult.observe(owner, bean -> runTask(() -> view.onPasswordReset(bean)));
        return new AccountService();
    }

    @Override

    public void resetPassword(String mobile, String password, String verify) {
        // The cast holds because createModel returns an AccountService.
        AccountService model = (AccountService) this.model;
        // mobile, password and verify are passed through unchecked.
        ViewModelHelper.execute(context, model.api.resetPassword(mobile, password, verify),
                new ResultCallback<Bean>() {
                    @Override
                    public void onSuccess(Bean result) {
                        resetResult.postValue(result);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // A failed reset never reaches resetResult, so onPasswordReset runs only on
                        // success.
                        view.onError(error);
                    }
                });
    }
}
