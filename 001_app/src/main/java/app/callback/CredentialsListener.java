package app.callback;

/**
 * Hands over a username and password pair, for example from a login form.
 */
public interface CredentialsListener {
    void onCredentials(String username, String password);
}
