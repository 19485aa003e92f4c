package app.comic.main.mvvm.contract;

/**
 * What the comment details screen asks of its view model (CommentDetailsViewModel).
 */
public interface ICommentDetailsViewModel {

    /**
     * id is the comment id. The answer reaches onCommentLoaded.
     */
    void loadComment(String id);

    /** Page p of the comment's replies; with replyId, the page that holds that reply. */
    void loadReplies(String commentId, String replyId, int p, int pageSize);

    /**
     * liked is the state asked for: true likes, false unlikes.
     */
    void likeComment(String id, boolean liked);

    /** Replies to the comment, or to one of its replies (replyId, toUserId) when they are not null. */
    void sendReply(String commentId, String replyId, String toUserId, String content);
}
