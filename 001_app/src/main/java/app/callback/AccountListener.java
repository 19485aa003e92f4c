package app.callback;

/**
 * The change, switch and remove events each carry the account together with its password.
 */
public interface AccountListener {
    void onAccountChange(String account, String password);
    void onAccountSwitch(String account, String password);
    void onAccountRemoved(String account, String password);
}
