/*
 * Receives a raw Bean through onPasswordReset, or a Throwable through onError.
 */
package app.callback;

import com.melvitix.tool.bean.Bean;

public interface CompleteCallback {
    void onPasswordReset(Bean clearState);

    void onError(Throwable e);
}
