/*
 * Forwards a click on a banner page to the banner's item-click listener, passing the page's stored
 * position.
 */
package banner.ui;

import android.view.View;

import com.melvitix.tool.widget.banner.Banner;

public class BannerClickListener implements View.OnClickListener {
    public final Banner banner;
    public final Banner.Page2 item;

    public BannerClickListener(Banner banner, Banner.Page2 item) {
        this.banner = banner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read on each click, so one set after this object is built still applies;
        // with none set, the click is dropped.
        Banner.OnItemClickListener listener = banner.onItemClickListener;
        if (listener != null)
            listener.onItemClick(v, item.position);
    }
}
