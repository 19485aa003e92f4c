package core.comic.app.mvvm.contract;

/**
 * What the comment list screen asks of its view model (CommentListViewModel).
 */
public interface CommentListContract {

    /** Page p of the comic's comments; type 1 newest, 2 hottest. */
    void fetchComments(String comicId, int type, int p, int pageSize);

    /** Posts a comment on the comic, on one of its chapters when chapterId is not null. */
    void postComment(String comicId, String chapterId, String content);
}
