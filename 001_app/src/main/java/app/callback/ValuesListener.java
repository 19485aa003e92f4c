package app.callback;

/**
 * Passes three string values together in a single call.
 */
public interface ValuesListener {
    void onValues(String first, String second, String third);
}
