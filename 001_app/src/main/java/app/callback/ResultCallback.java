/*
 * Receives a raw Bean through onResult, or a Throwable through onError.
 */
package app.callback;

import com.melvitix.tool.bean.Bean;

public interface ResultCallback {
    void onError(Throwable throwable);

    void onResult(Bean result);
}
