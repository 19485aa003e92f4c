package app.callback;

/**
 * Passes a single string value to the listener.
 */
public interface TextListener {
    void onText(String text);
}
