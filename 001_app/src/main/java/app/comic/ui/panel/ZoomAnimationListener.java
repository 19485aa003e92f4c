/*
 * On every frame, copies three animated values named scale, tranX and tranY onto the reading
 * view's zoom fields, then invalidates the view so it redraws. The animator must define properties
 * with exactly these names; a missing one returns null, and the float cast then fails.
 */
package app.comic.ui.panel;

import android.animation.ValueAnimator;

import com.seldetia.mh.mvvm.view.widget.ComicReadRecyclerView;

public class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ComicReadRecyclerView view;

    public ZoomAnimationListener(ComicReadRecyclerView relativeLayout) {
        this.view = relativeLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue("scale");
        float tranX = (float) animation.getAnimatedValue("tranX");
        float tranY = (float) animation.getAnimatedValue("tranY");
        view.scale = scale;
        view.translateX = tranX;
        view.translateY = tranY;
        view.invalidate();
    }

}
