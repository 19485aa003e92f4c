/*
 * Drives a comment detail screen: it loads one comment, pages its replies, likes the comment and
 * sends replies, each through CommentModelImpl's api and a dedicated LiveData. createModel must
 * run first, since it creates the five LiveData fields and binds each to its view callback through
 * runTask before returning the model. Every request routes failures straight to view.onError
 * without touching any LiveData.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.comment.CommentDetails;
import com.seldetia.mh.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.CommentModel;
import app.comic.main.mvvm.contract.ICommentDetailsViewModel;
import app.comic.main.mvvm.contract.ICommentDetailsView;
import app.helper.ViewModelHelper;
import core.comic.app.mvvm.model.CommentModelImpl;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class CommentDetailsViewModel extends BaseViewModel<ICommentDetailsView, CommentModel> implements ICommentDetailsViewModel {

    /**
     * Carries the like outcome, with its data replaced by the requested liked flag rather than the
     * server's payload.
     */
    public BaseLiveData<Bean<Object>> likeResult;
    public BaseLiveData<Bean<CommentDetails>> commentDetails;
    public BaseLiveData<Bean<ReplyList>> replies;
    public BaseLiveData<Bean<Object>> commentPost;
    public BaseLiveData<Bean<Object>> commentStatus;

    @Override
    public BaseModel createModel() {
        likeResult = new BaseLiveData<>();
        likeResult.observe(owner, data -> runTask(() -> view.onLikeToggled(data)));
        commentDetails = new BaseLiveData<>();
        commentDetails.observe(owner, data -> runTask(() -> view.onCommentLoaded(data)));
        replies = new BaseLiveData<>();
        replies.observe(owner, data -> runTask(() -> view.onRepliesLoaded(data)));
        commentPost = new BaseLiveData<>();
        commentPost.observe(owner, data -> runTask(() -> view.onReplySent(data)));
        commentStatus = new BaseLiveData<>();
        commentStatus.observe(owner, data -> runTask(() -> view.onCollectToggled(data)));
        return new CommentModelImpl();
    }

    @Override
    public void likeComment(String id, boolean liked) {
        ViewModelHelper.execute(context, ((CommentModelImpl) model).api.like(id, liked), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                // Overwriting data with the liked argument tells onLikeToggled which way the
                // toggle went. For example, liking with liked=true yields a Bean whose data is
                // Boolean true, whatever the server returned in that field.
                bean.setData(liked);
                likeResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable t) {
                view.onError(t);
            }
        });
    }

    @Override
    public void loadComment(String id) {
        ViewModelHelper.execute(context, ((CommentModelImpl) model).api.getCommentDetails(id), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                commentDetails.postValue(bean);
            }

            @Override
            public void onFailure(Throwable t) {
                view.onError(t);
            }
        });
    }

    @Override
    public void loadReplies(String commentId, String id, int p, int pageSize) {
        // commentId and id are passed to getReplies in this order, along with page p and pageSize.
        // Each page replaces the previous value in replies.
        ViewModelHelper.execute(context, ((CommentModelImpl) model).api.getReplies(commentId, id, p, pageSize), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                replies.postValue(bean);
            }

            @Override
            public void onFailure(Throwable t) {
                view.onError(t);
            }
        });
    }

    @Override
    public void sendReply(String comicId, String chapterId, String content, String commentId) {
        // The reply is tied to comicId, chapterId and the parent commentId. The response Bean is
        // posted as is, so onReplySent sees exactly what the server returned.
        ViewModelHelper.execute(context, ((CommentModelImpl) model).api.postReply(comicId, chapterId, content, commentId), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                commentPost.postValue(bean);
            }

            @Override
            public void onFailure(Throwable t) {
                view.onError(t);
            }
        });
    }
}
