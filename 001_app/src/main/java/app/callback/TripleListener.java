package app.callback;

/**
 * Passes three string values together in a single call.
 */
public interface TripleListener {
    void onTriple(String first, String second, String third);
}
