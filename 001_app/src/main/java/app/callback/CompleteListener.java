package app.callback;

/**
 * Signals that an operation has ended, with no result attached.
 */
public interface CompleteListener {
    void onComplete();
}
