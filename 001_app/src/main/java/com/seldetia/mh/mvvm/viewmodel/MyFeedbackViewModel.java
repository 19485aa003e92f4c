/*
 * Submits feedback text and a contact string through UserTaskService and relays the reply to the
 * view. createModel prepares feedbackResult with an observer that calls view.onResult via runTask.
 * onPair sends the request and posts a success there, while a failure goes to view.onError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.SessionMarker;
import app.callback.PairCallback;
import app.comic.core.mvvm.contract.MyFeedbackView;
import api.UserTaskService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class MyFeedbackViewModel extends BaseViewModel<MyFeedbackView, SessionMarker> implements PairCallback {
    public BaseLiveData<Bean> feedbackResult;

    @Override public BaseModel createModel() {
        feedbackResult = new BaseLiveData<>();
        feedbackResult.observe(owner, bean -> runTask(() -> view.onResult(bean)));
        return new UserTaskService();
    }

    /**
     * content is passed first and contact second, in the same order as submitFeedback takes them;
     * neither is checked for null or empty.
     */
    @Override public void onPair(String content, String contact) {
        ViewModelHelper.execute(context, ((UserTaskService) model).api.submitFeedback(content, contact), new ResultCallback<Bean>() {
            @Override public void onSuccess(Bean result) {
                feedbackResult.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.onError(e);
            }
        });
    }
}
