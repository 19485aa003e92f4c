/*
 * Hides the reader's top bar, bottom bar and setting panel on a fast vertical fling or a long
 * vertical drag. It also marks the activity as scrolled on every scroll.
 */
package app.ui.activity.handler;

import android.view.MotionEvent;

import com.seldetia.mh.mvvm.view.activity.ComicReadActivity;
import com.seldetia.mh.mvvm.view.widget.ComicView;

public class ComicReadGestureListener implements ComicView.OnEventListener {

    public final ComicReadActivity activity;

    public ComicReadGestureListener(ComicReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only vertical speed counts: a fling at 2500 px/s hides the panels, and one at 1500 px/s
        // does not.
        if (Math.abs(velocityY) > 2000) {
            ComicReadActivity.hideTopBar(activity);
            ComicReadActivity.hideBottomBar(activity);
            ComicReadActivity.hideSettingPanel(activity);
        }
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Measures the drag from the gesture's first event, so 250 px in total hides the panels
        // even when each step is small.
        if (Math.abs(e2.getY() - e1.getY()) > 200) {
            ComicReadActivity.hideTopBar(activity);
            ComicReadActivity.hideBottomBar(activity);
            ComicReadActivity.hideSettingPanel(activity);
        }
        activity.scrolled = true;
    }

}
