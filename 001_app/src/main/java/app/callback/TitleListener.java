package app.callback;

/**
 * Logs in with a one-tap login token, or with a WeChat or QQ id.
 */
public interface TitleListener {
    void loginOneTap(String token);
    void loginThirdParty(String weixinId, String qqId);
}
