/*
 * Scroller that makes every scroll last the value held in duration, in milliseconds, ignoring any
 * duration a caller passes.
 */
package banner.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class BannerScroller extends Scroller {

    /**
     * Changing this before a scroll starts alters its speed; the default is one second.
     */
    public int duration = 1000;

    public BannerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
