package app.callback;

/**
 * Loads the user's info.
 */
public interface RefreshListener {
    void loadUserInfo();
}
