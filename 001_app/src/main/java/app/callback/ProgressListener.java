package app.callback;

/**
 * Searches comics by keyword, a page at a time, and loads the search screen's recommendations.
 */
public interface ProgressListener {
    void search(String keyword, int page, int pageSize);
    void loadSearchRecommend();
}
