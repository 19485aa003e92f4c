/*
 * Sends profile requests for the account screen and routes each outcome to the view. Each request
 * casts the model to AccountService, runs its API call through ViewModelHelper.execute, and on
 * success posts the Bean into a LiveData field. The observers registered in createModel then call
 * the view inside runTask. Failures skip the LiveData and go straight to view.onError. createModel
 * has to run before either request, because both fields are assigned only there.
 */
package app.mvp.presenter;

import com.melvitix.tool.bean.Bean;

import app.callback.ConfigMarker;
import app.callback.SaveCallback;
import app.callback.TagListener;
import api.AccountService;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import app.ui.base.ResultCallback;
import com.melvitix.tool.base.BaseLiveData;
import app.helper.ViewModelHelper;

/**
 * Uploads the head picture or edits the profile and sends the result to onHeadPicUploaded or
 * onUserInfoEdited.
 */
public class AccountPresenter extends BaseViewModel<SaveCallback, ConfigMarker> implements TagListener {
    public BaseLiveData<Bean> headPicResult, editInfoResult;

    /**
     * Create corresponding Model.
     */
    @Override
    public BaseModel createModel() {
        // Each field is observed with owner as soon as it is created, so a value posted later
        // reaches the view through this observer.
        headPicResult = new BaseLiveData<>();
        headPicResult.observe(owner, bean -> runTask(() -> view.onHeadPicUploaded(bean)));
        editInfoResult = new BaseLiveData<>();
        editInfoResult.observe(owner, bean -> runTask(() -> view.onUserInfoEdited(bean)));
        return new AccountService();
    }


    @Override
    public void uploadHeadPic(String url) {
        // The cast holds because createModel returns an AccountService.
        AccountService model = (AccountService) this.model;
        // url is sent as given; nothing here checks it for null or empty.
        ViewModelHelper.execute(context, model.api.uploadHeadPic(url),
                new ResultCallback<Bean>() {
                    @Override
                    public void onSuccess(Bean result) {
                        headPicResult.postValue(result);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onError(error);
                    }
                });
    }

    @Override
    public void editUserInfo(String nickname, int sex, String sign) {
        AccountService model = (AccountService) this.model;
        ViewModelHelper.execute(context, model.api.editInfo(nickname, sex, sign),
                new ResultCallback<Bean>() {
                    @Override
                    public void onSuccess(Bean result) {
                        editInfoResult.postValue(result);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onError(error);
                    }
                });
    }
}
