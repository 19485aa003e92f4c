package app.callback;

/**
 * Binds another mobile to the account, with the code sent to it.
 */
public interface ValuesListener {
    void bindMobile(String mobile, String password, String verify);
}
