/*
 * Receives a Bean wrapping a Recommend list, a Bean wrapping a BannerInfo list through
 * onRecommendBanners, or a Throwable through onError.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.BannerInfo;
import com.seldetia.mh.mvvm.model.bean.Recommend;
import com.melvitix.tool.bean.Bean;

import java.util.List;

public interface RecommendCallback {
    void onRecommends(Bean<List<Recommend>> bean);

    void onError(Throwable error);

    void onRecommendBanners(Bean<List<BannerInfo>> bean);
}
