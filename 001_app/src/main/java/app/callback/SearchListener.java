package app.callback;

/**
 * Follows and unfollows a comic.
 */
public interface SearchListener {
    void follow(String workId);
    void unfollow(String workId);
}
