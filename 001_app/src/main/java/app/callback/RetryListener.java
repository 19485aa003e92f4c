package app.callback;

/**
 * Fired when the user asks to try a failed action again.
 */
public interface RetryListener {
    void onRetry();
}
