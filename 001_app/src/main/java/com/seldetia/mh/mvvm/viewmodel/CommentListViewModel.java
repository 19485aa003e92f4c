/*
 * Loads pages of comments for a comic and posts new comments. createModel creates three LiveData
 * fields, binds them to view.onCommentListLoaded, view.onCommentPosted and view.onResult, and
 * returns CommentModelImpl. fetchComments and postComment each post the Bean from their request
 * into their own LiveData and send any failure to view.onError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.comment.CommentList;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.CommentListContract;
import core.comic.app.mvvm.contract.CommentListView;
import core.comic.app.mvvm.contract.CommentModel;
import app.helper.ViewModelHelper;
import core.comic.app.mvvm.model.CommentModelImpl;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

import java.util.List;

public class CommentListViewModel extends BaseViewModel<CommentListView, CommentModel> implements CommentListContract {

    public BaseLiveData<Bean<List<CommentList>>> comments;
    public BaseLiveData<Bean<Object>> commentAdd;
    public BaseLiveData<Bean<Object>> commentAction;

    @Override
    public BaseModel createModel() {
        comments = new BaseLiveData<>();
        comments.observe(owner, bean -> runTask(() -> view.onCommentListLoaded(bean)));
        commentAdd = new BaseLiveData<>();
        commentAdd.observe(owner, bean -> runTask(() -> view.onCommentPosted(bean)));
        commentAction = new BaseLiveData<>();
        commentAction.observe(owner, bean -> runTask(() -> view.onResult(bean)));
        return new CommentModelImpl();
    }

    @Override
    public void fetchComments(String comicId, int type, int p, int pageSize) {
        // type, p and pageSize are forwarded unchanged to getComments. Every response, for any
        // page or type, lands in comments and so reaches the single onCommentListLoaded callback.
        ViewModelHelper.execute(context, ((CommentModelImpl) model).api.getComments(comicId, type, p, pageSize), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                comments.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public void postComment(String comicId, String chapterId, String content) {
        // This method does not reload comments; the list only changes when fetchComments runs
        // again.
        ViewModelHelper.execute(context, ((CommentModelImpl) model).api.postComment(comicId, chapterId, content), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                commentAdd.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
