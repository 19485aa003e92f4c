package app.callback;

/**
 * Loads the app's config.
 */
public interface CompleteListener {
    void loadConfig();
}
