package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.comic.core.mvvm.contract.MyContract;
import app.comic.core.mvvm.contract.MyFeedbackPresenter;
import app.comic.core.mvvm.contract.MyFeedbackView;
import app.comic.core.mvvm.model.MyModel;
import app.comic.core.mvvm.support.util.ViewUtils;
import app.tool.core.base.BaseModel;
import app.tool.core.base.ResponseCallback;

public class MyFeedbackViewModel extends BaseViewModel<MyFeedbackView, MyContract> implements MyFeedbackPresenter {
    public BaseLiveData<Bean> feedbackResult;

    @Override public BaseModel createModel() {
        feedbackResult = new BaseLiveData<>();
        // The raw Bean type means the view gets no typed payload, only the response wrapper.
        feedbackResult.observe(owner, bean -> runOnView(() -> view.onFeedbackResult(bean)));
        return new MyModel();
    }

    @Override public void submitFeedback(String content, String contact) {
        // content and contact are sent as given, with no empty or null check here.
        ViewUtils.request(scope, ((MyModel) model).api.submitFeedback(content, contact), new ResponseCallback<Bean>() {
            @Override public void onSuccess(Bean result) {
                feedbackResult.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
