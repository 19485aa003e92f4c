package app.callback;

/**
 * Passes either a title or a value with its description.
 */
public interface TitleListener {
    void onTitle(String title);
    void onPair(String value, String description);
}
