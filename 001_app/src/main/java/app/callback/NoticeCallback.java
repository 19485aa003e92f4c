/*
 * Receives a raw Bean through onPasswordChanged, or a Throwable through onError.
 */
package app.callback;

import com.melvitix.tool.bean.Bean;

public interface NoticeCallback {
    void onPasswordChanged(Bean bean);
    void onError(Throwable throwable);
}
