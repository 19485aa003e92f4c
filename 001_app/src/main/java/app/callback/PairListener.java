package app.callback;

/**
 * Logs in with a mobile and its password, or with a mobile and the code sent to it.
 */
public interface PairListener {
    void loginByPassword(String mobile, String password);
    void loginByCode(String mobile, String verify);
}
