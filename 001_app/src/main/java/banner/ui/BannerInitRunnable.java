/*
 * Moves the banner to its first item without animation, then applies the page transformer to the
 * page at index 3 as fully offset.
 */
package banner.ui;

import com.melvitix.tool.widget.banner.Banner;

public class BannerInitRunnable implements Runnable {
    public final Banner banner;

    public BannerInitRunnable(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.setCurrentItem(banner.firstItemIndex, false);
        // Needs at least four pages; with fewer, get(3) throws.
        banner.pageTransformer.transformPage(banner.pages.get(3).view, 1);
    }
}
