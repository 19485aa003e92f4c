/*
 * Keeps the reading view's animating flag true while a zoom animation runs, and false once it ends
 * or is cancelled. Both end paths clear the flag; a cancelled animator also reports its end, and
 * clearing it twice is harmless.
 */
package app.comic.ui.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.seldetia.mh.mvvm.view.widget.ComicReadRecyclerView;

public class ZoomAnimationStateListener extends AnimatorListenerAdapter {

    public final ComicReadRecyclerView view;

    public ZoomAnimationStateListener(ComicReadRecyclerView relativeLayout) {
        this.view = relativeLayout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.animating = false;
    }

}
