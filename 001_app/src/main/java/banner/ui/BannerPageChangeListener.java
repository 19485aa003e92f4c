/*
 * Keeps the banner's looping pages and its indicator and backdrop in step with ViewPager events.
 * onPageSelected records the index in firstItemIndex. onPageScrollStateChanged and the loop
 * handler read it. onPageScrolled turns raw offsets into two item indexes and a fraction for those
 * views.
 */
package banner.ui;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tool.widget.banner.Banner;
import com.melvitix.tool.widget.banner.BannerBackdropView;
import com.melvitix.tool.widget.banner.IndicatorView;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Banner banner;

    public BannerPageChangeListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Runs on every state change. Edge indexes jump silently inward: with 8 pages, index 1
        // goes to 5 and index 6 goes to 2.
        if (banner.pages.size() > 1) {
            if (banner.firstItemIndex == 1) {
                int targetPosition = banner.pages.size() - 3;
                banner.setCurrentItem(targetPosition, false);
            } else if (banner.firstItemIndex == banner.pages.size() - 2) {
                banner.setCurrentItem(2, false);
            }
        }
        Banner.OnPageChangeListener listener = banner.onPageChangeListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (banner.images.size() > 1) {
            int i = 0;
            int realNextPosition;
            // positionOffset 用来控制切换百分比
            if (positionOffset == 0 && positionOffsetPixels == 0) { // ② 稳定下来
                banner.currentPosition = position;
                realNextPosition = 0;
                positionOffset = 0;
            } else if (banner.currentPosition > position) {  // ① 持续向左拖动
                i = position - 1;
                realNextPosition = position - 2;
                if (position == 1) {
                    realNextPosition = banner.pages.size() - 5;   // 点右滑至第一个，替换
                }
            } else {    // ③ 持续向右拖动
                // At position size minus 3 the target wraps to item 0, and the fraction passed on
                // is 1 minus the offset.
                i = position - 2;
                if (position == (banner.pages.size() - 3)) {
                    realNextPosition = 0; // 再减时，取为0，第一个
                } else {
                    realNextPosition = position - 1;
                }
                positionOffset = 1 - positionOffset;
            }
            // In the settled case both indexes are 0, so neither view is updated.
            if (i != realNextPosition) {
                Banner.OnPageScrollListener scrollListener = banner.onPageScrollListener;
                BannerBackdropView backdropView = banner.backdropView;
                if (backdropView != null)
                    backdropView.setScrollPosition(i, realNextPosition, positionOffset);
                IndicatorView indicatorView = banner.indicatorView;
                if (indicatorView != null)
                    indicatorView.setScrollPosition(i, realNextPosition, positionOffset);
            }
        }
        Banner.OnPageChangeListener listener = banner.onPageChangeListener;
    }

    @Override
    public void onPageSelected(int position) {
        banner.firstItemIndex = position;
        Banner.OnPageChangeListener listener = banner.onPageChangeListener;
    }
}
