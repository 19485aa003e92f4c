/*
 * Receives a Bean holding a list of AD, or a Throwable through onError2.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.AD;
import com.melvitix.tool.bean.Bean;

import java.util.List;

public interface AdListCallback {
    void onAds(Bean<List<AD>> ads);

    void onError2(Throwable error);
}
