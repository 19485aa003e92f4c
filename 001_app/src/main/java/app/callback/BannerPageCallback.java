/*
 * Receives a Bean wrapping a Page or one wrapping a BannerInfo list, with onError2 taking any
 * Throwable.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.bean.Bean;

import java.util.List;

public interface BannerPageCallback {
    void onError2(Throwable error);

    void onPageLoaded(Bean<Page> bean);

    void onBanners(Bean<List<BannerInfo>> bean);
}
