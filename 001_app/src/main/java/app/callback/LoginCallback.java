/*
 * Receives a Bean wrapping UserInfo, a Bean wrapping a String token, or a Throwable through
 * onError.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.bean.Bean;

public interface LoginCallback {
    void onUserRefreshed(Bean<UserInfo> bean);

    void onToken(Bean<String> token);

    void onError(Throwable e);
}
