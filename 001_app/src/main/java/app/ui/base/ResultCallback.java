package app.ui.base;

/**
 * The result of a request: its reply, or the error that ended it.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    /**
     * Called in place of onSuccess when the request ends in error.
     */
    void onFailure(Throwable error);
}
