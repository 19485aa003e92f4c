package app.callback;

/**
 * Loads a page of the user's followed comics, and unfollows several at once.
 */
public interface SizeListener {
    void loadCollectionPage(int page, int limit);
    void batchUnfollow(String workIds);
}
