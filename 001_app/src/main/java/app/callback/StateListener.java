package app.callback;

/**
 * Brackets an operation; onStart comes first and onFinish comes after it.
 */
public interface StateListener {
    void onStart();
    void onFinish();
}
