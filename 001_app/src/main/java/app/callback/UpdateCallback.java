/*
 * Receives a raw Bean through onMyInfo, or a Throwable through onError.
 */
package app.callback;

import com.melvitix.tool.bean.Bean;

public interface UpdateCallback {
    void onMyInfo(Bean url);
    void onError(Throwable e);
}
