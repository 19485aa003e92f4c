package app.comic.main.mvvm.contract;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.mvvm.model.bean.comment.CommentDetails;
import com.seldetia.mh.mvvm.model.bean.comment.ReplyList;

/**
 * The comment details screen, as CommentDetailsViewModel delivers to it.
 */
public interface ICommentDetailsView {

    /**
     * Each on* call brings the server's answer to one request. Transport failures of any of them
     * go to onError.
     */
    void onCommentLoaded(Bean<CommentDetails> bean);

    void onRepliesLoaded(Bean<ReplyList> bean);

    void onReplySent(Bean<Object> bean);

    /** The like result; its data is the like state that was asked for. */
    void onLikeToggled(Bean<Object> bean);

    void onCollectToggled(Bean<Object> bean);

    /**
     * A failed request of any kind above. No bean callback runs for it.
     */
    void onError(Throwable e);
}
