package app.callback;

/**
 * Edits the profile's nickname, sex and signature, and sets the head picture by its URL.
 */
public interface TagListener {
    void editUserInfo(String nickname, int sex, String sign);
    void uploadHeadPic(String url);
}
