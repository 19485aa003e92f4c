package app.callback;

/**
 * Binds a WeChat or QQ login to the account, unbinds one by its type, and loads the account
 * security info.
 */
public interface ActionListener {
    void bindThirdLogin(String weixinId, String qqId);
    void unbind(String type);
    void loadSafeInfo();
}
