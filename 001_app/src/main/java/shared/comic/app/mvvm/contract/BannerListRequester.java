package shared.comic.app.mvvm.contract;

/**
 * Loads one page of a home recommend section's full list (its id, the 1-based page, the page size).
 */
public interface BannerListRequester {
    void loadBannerList(String id, int page, int pageSize);
}
