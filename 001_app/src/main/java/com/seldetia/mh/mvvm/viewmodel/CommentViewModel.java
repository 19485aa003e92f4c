package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.CommentModel;
import core.comic.app.mvvm.contract.CommentResultContract;
import core.comic.app.mvvm.contract.CommentResultView;
import core.comic.app.mvvm.data.request.ViewUtils;
import core.comic.app.mvvm.model.CommentModelImpl;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

public class CommentViewModel extends BaseViewModel<CommentResultView, CommentModel> implements CommentResultContract {

    public BaseLiveData<Bean<Object>> commentResult;

    @Override
    public BaseModel createModel() {
        commentResult = new BaseLiveData<>();
        commentResult.observe(lifecycleOwner, bean -> runOnView(() -> view.onCommentResult(bean)));
        return new CommentModelImpl();
    }

    @Override
    public void postComment(String id, String content, String commentId) {
        ViewUtils.subscribe(lifecycleProvider, ((CommentModelImpl) model).api.postComment(id, content, commentId), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                commentResult.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }
}
