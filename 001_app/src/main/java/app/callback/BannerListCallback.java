/*
 * Receives a Bean wrapping a list of BannerInfo, or the Throwable passed to onError.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.melvitix.tool.bean.Bean;

import java.util.List;

public interface BannerListCallback {
    void onBannerList(Bean<List<BannerInfo>> bannerList);

    void onError(Throwable error);
}
