/*
 * On message code 1, advances the banner one page past the index last recorded as selected. When
 * that step would reach the final page, it wraps around instead.
 */
package banner.ui;

import android.os.Handler;
import android.os.Message;

import com.melvitix.tool.widget.banner.Banner;

import java.util.List;

public class BannerLoopHandler extends Handler {
    public final Banner banner;

    public BannerLoopHandler(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            int next = banner.firstItemIndex + 1;
            List<Banner.Page2> pages = banner.pages;
            if (pages != null) {
                // Example: with 8 pages and index 6, next is 7, which is not below 7. The banner
                // then jumps silently to 2 and animates to 3 rather than showing page 7. A null
                // page list does nothing.
                if (next < pages.size() - 1) {
                    banner.setCurrentItem(next);
                } else {
                    // 到达末尾时，先无动画切回第2个，再滑动到第3个
                    banner.setCurrentItem(2, false);
                    banner.setCurrentItem(3);
                }
            }

        }
    }

}
