/*
 * Receives a Bean wrapping a UserInfo, or a Throwable through onError.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.melvitix.tool.bean.Bean;

public interface UserCallback {
    void onUser(Bean<UserInfo> bean);

    void onError(Throwable e);
}
