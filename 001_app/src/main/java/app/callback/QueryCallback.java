/*
 * Receives a raw Bean through onAccountCancelled, or a Throwable through onError.
 */
package app.callback;

import com.melvitix.tool.bean.Bean;

public interface QueryCallback {
    void onAccountCancelled(Bean items);
    void onError(Throwable error);
}
