package core.comic.app.mvvm.contract;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.mvvm.model.bean.comment.CommentList;

import java.util.List;

/**
 * The comment list screen, as CommentListViewModel delivers to it.
 */
public interface CommentListView {

    void onResult(Bean<Object> result);

    void onCommentListLoaded(Bean<List<CommentList>> result);

    void onCommentPosted(Bean<Object> result);

    /**
     * The view's only error callback, so loading and posting failures both end here.
     */
    void onError(Throwable e);
}
