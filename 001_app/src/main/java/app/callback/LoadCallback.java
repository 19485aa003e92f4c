/*
 * Receives a raw Bean through onPasswordSet, or a Throwable through onError.
 */
package app.callback;

import com.melvitix.tool.bean.Bean;

public interface LoadCallback {
    void onPasswordSet(Bean bean);
    void onError(Throwable throwable);
}
