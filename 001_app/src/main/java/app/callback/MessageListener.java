package app.callback;

/**
 * Sets a password on an account that has none.
 */
public interface MessageListener {
    void setPassword(String password);
}
