package app.callback;

/**
 * Loads the comics the user may like.
 */
public interface RetryListener {
    void loadLikedComics();
}
