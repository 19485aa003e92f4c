/*
 * Receives a Bean wrapping a PayItem list, a Bean of String for a created order, or a Throwable.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.PayItem;
import com.melvitix.tool.bean.Bean;

import java.util.List;

public interface PayCallback {
    void onPayItems(Bean<List<PayItem>> bean);
    void onOrderCreated(Bean<String> bean);
    void onError(Throwable error);
}
