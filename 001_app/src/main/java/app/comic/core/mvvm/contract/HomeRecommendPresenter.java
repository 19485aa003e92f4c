package app.comic.core.mvvm.contract;

/**
 * Loads the home banners and recommend sections of one platform (1 recommend, 2 hot).
 */
public interface HomeRecommendPresenter {
    /**
     * type selects the platform, 1 recommend or 2 hot, for both loads.
     */
    void loadBannerList(int type);

    void loadRecommendList(int type);
}
