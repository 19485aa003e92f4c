/*
 * Beans of String arrive through onFollowed and onUnfollowed, or a Throwable through onError2.
 */
package app.callback;

import com.melvitix.tool.bean.Bean;

public interface TextCallback {
    void onUnfollowed(Bean<String> bean);

    void onFollowed(Bean<String> text);

    void onError2(Throwable error);
}
