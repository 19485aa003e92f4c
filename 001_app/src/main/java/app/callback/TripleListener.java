package app.callback;

/**
 * Resets a forgotten password with the code sent to the mobile.
 */
public interface TripleListener {
    void resetPassword(String mobile, String password, String verify);
}
