package core.comic.app.mvvm.contract;

/**
 * The model type of the comment view models (CommentModelImpl).
 */
public interface CommentModel {
}
