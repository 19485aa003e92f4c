/*
 * Receives a Bean of SafeInfo, raw Beans through onBound and onUnbound, or a Throwable.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.SafeInfo;
import com.melvitix.tool.bean.Bean;

public interface SafeInfoCallback {
    void onSafeInfo(Bean<SafeInfo> bean);
    void onUnbound(Bean bean);

    void onError(Throwable e);

    void onBound(Bean bean);
}
