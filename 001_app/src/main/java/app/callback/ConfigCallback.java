/*
 * Receives a Bean wrapping a Config, or a Throwable through onError.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.Config;
import com.melvitix.tool.bean.Bean;

public interface ConfigCallback {
    void onConfig(Bean<Config> configBean);
    void onError(Throwable throwable);
}
