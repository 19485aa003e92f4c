package app.callback;

/**
 * Sends a verification code to a mobile, for one kind of request.
 */
public interface ItemListener {
    void sendVerifyCode(String mobile, int type);
}
