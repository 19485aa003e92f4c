package app.callback;

/**
 * Loads the user's sign-in info, and signs in for the day.
 */
public interface StateListener {
    void loadSignIn();
    void signIn();
}
