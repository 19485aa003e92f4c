/*
 * Receives a raw Bean through onCodeSent, or a Throwable through onError.
 */
package app.callback;

import com.melvitix.tool.bean.Bean;

public interface MessageCallback {
    void onCodeSent(Bean success);
    void onError(Throwable e);
}
