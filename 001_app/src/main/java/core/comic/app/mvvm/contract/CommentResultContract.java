package core.comic.app.mvvm.contract;

/**
 * Posting a comment (CommentViewModel).
 */
public interface CommentResultContract {

    /**
     * All three arguments are Strings, so swapping the two ids still compiles.
     */
    void postComment(String id, String content, String commentId);
}
