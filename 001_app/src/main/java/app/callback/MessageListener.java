package app.callback;

/**
 * Passes a single message string to the listener.
 */
public interface MessageListener {
    void onMessage(String message);
}
