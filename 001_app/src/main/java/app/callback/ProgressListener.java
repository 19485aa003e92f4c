package app.callback;

/**
 * Reports progress as text plus two ints, then calls onDone once the work finishes.
 */
public interface ProgressListener {
    void onProgress(String text, int percent, int value);
    void onDone();
}
