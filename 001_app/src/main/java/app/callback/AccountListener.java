package app.callback;

/**
 * Loads a chapter's pages, from the cache when it holds them: the chapter asked for, the next
 * one or the previous one.
 */
public interface AccountListener {
    void loadChapter(String workId, String chapterId);
    void loadNextChapter(String workId, String chapterId);
    void loadPrevChapter(String workId, String chapterId);
}
