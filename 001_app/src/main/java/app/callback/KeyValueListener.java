package app.callback;

/**
 * Loads a comic and its chapter list.
 */
public interface KeyValueListener {
    void loadComic(String workId);
    void loadChapters(String workId);
}
