/*
 * Receives a raw Bean through onMobileBound, or a Throwable through onError.
 */
package app.callback;

import com.melvitix.tool.bean.Bean;

public interface EventCallback {
    void onMobileBound(Bean users);
    void onError(Throwable throwable);
}
