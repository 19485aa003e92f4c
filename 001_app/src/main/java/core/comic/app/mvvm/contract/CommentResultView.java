package core.comic.app.mvvm.contract;

import com.melvitix.tool.bean.Bean;

/**
 * The screen that posts a comment through CommentViewModel.
 */
public interface CommentResultView {

    void onCommentResult(Bean<Object> result);

    /**
     * Called instead of onCommentResult when the request itself fails.
     */
    void onError(Throwable e);
}
