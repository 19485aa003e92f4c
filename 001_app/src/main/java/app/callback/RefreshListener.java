package app.callback;

/**
 * Fired when the user asks for content to be reloaded.
 */
public interface RefreshListener {
    void onRefresh();
}
