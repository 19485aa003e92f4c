package app.callback;

/**
 * Loads the ads of one placement.
 */
public interface TextListener {
    void loadAds(String type);
}
