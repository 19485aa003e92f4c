package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.comment.CommentList;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.CommentListContract;
import core.comic.app.mvvm.contract.CommentListView;
import core.comic.app.mvvm.contract.CommentModel;
import core.comic.app.mvvm.data.request.ViewUtils;
import core.comic.app.mvvm.model.CommentModelImpl;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

import java.util.List;

public class CommentListViewModel extends BaseViewModel<CommentListView, CommentModel> implements CommentListContract {

    public BaseLiveData<Bean<List<CommentList>>> comments;
    public BaseLiveData<Bean<Object>> commentAdd;
    public BaseLiveData<Bean<Object>> commentAction;

    @Override
    public BaseModel createModel() {
        comments = new BaseLiveData<>();
        comments.observe(lifecycleOwner, bean -> runOnView(() -> view.onComments(bean)));
        commentAdd = new BaseLiveData<>();
        commentAdd.observe(lifecycleOwner, bean -> runOnView(() -> view.onCommentAdd(bean)));
        commentAction = new BaseLiveData<>();
        commentAction.observe(lifecycleOwner, bean -> runOnView(() -> view.onCommentAction(bean)));
        return new CommentModelImpl();
    }

    @Override
    public void loadComments(String comicId, int type, int p, int pageSize) {
        ViewUtils.subscribe(lifecycleProvider, ((CommentModelImpl) model).api.getComments(comicId, type, p, pageSize), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                comments.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public void addComment(String comicId, String chapterId, String content) {
        ViewUtils.subscribe(lifecycleProvider, ((CommentModelImpl) model).api.postComment(comicId, chapterId, content), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                commentAdd.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }
}
