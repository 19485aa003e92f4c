package app.callback;

/**
 * Refreshes the session: a new token for the given one, then the user; or the user alone.
 */
public interface CommandListener {
    void refreshToken(String token);
    void refreshUser();
}
