/*
 * Sends one comment or reply through CommentModelImpl and reports the outcome. createModel creates
 * commentResult, binds it to view.onCommentResult through runTask, and returns the model.
 * postComment then posts the response Bean there unchanged and routes failures to view.onError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.CommentModel;
import core.comic.app.mvvm.contract.CommentResultContract;
import core.comic.app.mvvm.contract.CommentResultView;
import app.helper.ViewModelHelper;
import core.comic.app.mvvm.model.CommentModelImpl;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class CommentViewModel extends BaseViewModel<CommentResultView, CommentModel> implements CommentResultContract {

    public BaseLiveData<Bean<Object>> commentResult;

    @Override
    public BaseModel createModel() {
        commentResult = new BaseLiveData<>();
        commentResult.observe(owner, bean -> runTask(() -> view.onCommentResult(bean)));
        return new CommentModelImpl();
    }

    @Override
    public void postComment(String id, String content, String commentId) {
        // Arguments are passed by position as id, content, commentId. All three are strings, so
        // swapping content and commentId would still compile.
        ViewModelHelper.execute(context, ((CommentModelImpl) model).api.postComment(id, content, commentId), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                commentResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
