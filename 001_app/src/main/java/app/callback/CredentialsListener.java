package app.callback;

/**
 * Changes the password, with the code sent to the mobile.
 */
public interface CredentialsListener {
    void changePassword(String password, String verify);
}
