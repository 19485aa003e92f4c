package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.comment.CommentDetails;
import com.seldetia.mh.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.CommentModel;
import core.comic.app.mvvm.contract.CommentPresenter;
import core.comic.app.mvvm.contract.CommentView;
import core.comic.app.mvvm.data.request.ViewUtils;
import core.comic.app.mvvm.model.CommentModelImpl;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

public class CommentDetailsViewModel extends BaseViewModel<CommentView, CommentModel> implements CommentPresenter {

    public BaseLiveData<Bean<Object>> likeResult;
    public BaseLiveData<Bean<CommentDetails>> commentDetails;
    public BaseLiveData<Bean<ReplyList>> replies;
    public BaseLiveData<Bean<Object>> commentPost;
    public BaseLiveData<Bean<Object>> commentStatus;

    @Override
    public BaseModel createModel() {
        likeResult = new BaseLiveData<>();
        likeResult.observe(lifecycleOwner, data -> runOnView(() -> view.onLikeResult(data)));
        commentDetails = new BaseLiveData<>();
        commentDetails.observe(lifecycleOwner, data -> runOnView(() -> view.onCommentDetails(data)));
        replies = new BaseLiveData<>();
        replies.observe(lifecycleOwner, data -> runOnView(() -> view.onReplies(data)));
        commentPost = new BaseLiveData<>();
        commentPost.observe(lifecycleOwner, data -> runOnView(() -> view.onCommentPost(data)));
        commentStatus = new BaseLiveData<>();
        commentStatus.observe(lifecycleOwner, data -> runOnView(() -> view.onCommentStatus(data)));
        return new CommentModelImpl();
    }

    @Override
    public void like(String id, boolean liked) {
        ViewUtils.subscribe(lifecycleProvider, ((CommentModelImpl) model).api.like(id, liked), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                bean.setData(liked);
                likeResult.post(bean);
            }

            @Override
            public void onError(Throwable t) {
                view.onError(t);
            }
        });
    }

    @Override
    public void loadCommentDetails(String id) {
        ViewUtils.subscribe(lifecycleProvider, ((CommentModelImpl) model).api.getCommentDetails(id), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                commentDetails.post(bean);
            }

            @Override
            public void onError(Throwable t) {
                view.onError(t);
            }
        });
    }

    @Override
    public void loadReplies(String commentId, String id, int p, int pageSize) {
        ViewUtils.subscribe(lifecycleProvider, ((CommentModelImpl) model).api.getReplies(commentId, id, p, pageSize), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                replies.post(bean);
            }

            @Override
            public void onError(Throwable t) {
                view.onError(t);
            }
        });
    }

    @Override
    public void postReply(String comicId, String chapterId, String content, String commentId) {
        ViewUtils.subscribe(lifecycleProvider, ((CommentModelImpl) model).api.postReply(comicId, chapterId, content, commentId), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                commentPost.post(bean);
            }

            @Override
            public void onError(Throwable t) {
                view.onError(t);
            }
        });
    }
}
