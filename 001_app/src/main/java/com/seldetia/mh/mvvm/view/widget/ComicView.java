/*
 * A RecyclerView for comic pages that adds pinch zoom, double-tap zoom, panning and fling to
 * normal scrolling by transforming the canvas in dispatchDraw. Every touch goes first to a
 * ScaleGestureDetector and a GestureDetector, then to RecyclerView itself. The detectors update
 * the shared scale and tranX/tranY fields directly or through two ValueAnimators. dispatchDraw
 * clamps the translation into its bounds before translating and scaling the canvas, so each of
 * these paths only needs to call invalidate. Single taps are handed to the reading activity, which
 * pages up, pages down or toggles its menus.
 */
package com.seldetia.mh.mvvm.view.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ComicReadBinding;
import com.seldetia.mh.mvvm.view.activity.ComicReadActivity;

import app.state.AppState;
import app.ui.activity.handler.ComicReadGestureListener;

public class ComicView extends RecyclerView {

    public float minScale = 1.0f;
    public float maxScale = 2.0f;

    /**
     * Current zoom: the pinch handler keeps it between minScale and maxScale, and double tap
     * animates it between the two.
     */
    public float scale;

    public float tranX;
    public float tranY;
    /**
     * Lower translation bounds, w - w * scale for the width: at width 1080 and scale 2 that is
     * -1080, which lets the doubled content's right edge reach the view's right edge.
     */
    public float minTranX;
    public float minTranY;
    /**
     * Upper bounds read by dispatchDraw; they are not assigned in this class, so they stay at 0
     * unless set from outside.
     */
    public float maxTranX;
    public float maxTranY;

    public float focusX;
    public float focusY;

    /**
     * Taken from the measure specs in onMeasure; until then they are 0, and so are the lower
     * bounds.
     */
    public int viewWidth;
    public int viewHeight;

    public GestureDetectorCompat gestureDetector;
    public ScaleGestureDetector scaleDetector;

    public ValueAnimator scaleAnimator;
    public ValueAnimator flingAnimator;

    public OnEventListener listener;

    public ComicView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ComicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        scale = minScale;
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null && e != null) {
                    // The listener must be a ComicReadGestureListener because its activity field
                    // is read here; any other listener type throws ClassCastException.
                    ComicReadGestureListener gestureListener = (ComicReadGestureListener) listener;
                    ComicReadActivity activity = gestureListener.activity;
                    // An open catalog or setting panel is closed first, and that tap does nothing
                    // else.
                    if (activity.catalogShowing) {
                        ComicReadActivity.hideCatalog(activity);
                    } else if (activity.settingShowing) {
                        ComicReadActivity.hideSetting(activity);
                    } else {
                        // Screen split in thirds: top pages up, middle toggles the menu, bottom pages down
                        float y = e.getY();
                        // With a screen height of 2400 each third is 800: taps above 800 scroll
                        // the pages up 1600, taps at 1600 or below scroll down 1600, and taps in
                        // between toggle the menu.
                        float third = AppState.screenHeight / 3.0F;
                        if (y < third) {
                            ((ComicReadBinding) activity.binding).pageRecycler.smoothScrollBy(0, (int) (-third * 2.0F));
                            activity.tapScrolled = true;
                        } else {
                            float twoThirds = third * 2.0F;
                            if (y < twoThirds) {
                                if (activity.menuShowing) {
                                    activity.hideMenu();
                                } else {
                                    activity.showMenu();
                                }
                            } else {
                                ((ComicReadBinding) activity.binding).pageRecycler.smoothScrollBy(0, (int) twoThirds);
                                activity.tapScrolled = true;
                            }
                        }
                    }
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                focusX = e.getX();
                focusY = e.getY();
                // Any zoom above the minimum zooms fully out; at the minimum it zooms to maxScale,
                // anchored at the tap.
                if (scale > minScale) {
                    animateZoom(ComicView.this, scale, minScale);
                } else {
                    animateZoom(ComicView.this, scale, maxScale);
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling, so the content does not keep drifting under
                // the finger.
                flingAnimator.cancel();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (listener != null) {
                    listener.onFling(e1, e2, velocityX, velocityY);
                }
                fling(velocityX, velocityY);
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (listener != null && e1 != null && e2 != null) {
                    listener.onScroll(e1, e2, distanceX, distanceY);
                }
                // The distances are the previous position minus the current one, so subtracting
                // them moves the content with the finger.
                tranX -= distanceX;
                tranY -= distanceY;
                invalidate();
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float preScale = scale;
                // The translation shift below keeps the pinch area under the fingers: going from
                // 1.0 to 1.5 with focusX 200 changes tranX by 200 * (1.0 - 1.5) = -100.
                scale *= detector.getScaleFactor();
                scale = Math.max(minScale, Math.min(scale, maxScale));
                minTranX = viewWidth - viewWidth * scale;
                minTranY = viewHeight - scale * viewHeight;
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                tranX += focusX * (preScale - scale);
                tranY += focusY * (preScale - scale);
                invalidate();
                return true;
            }
        });

        scaleAnimator = new ValueAnimator();
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // scale, tranX and tranY come from the three holders set in animateZoom, and the
                // bounds are recomputed on each frame to match the new scale.
                scale = (float) animation.getAnimatedValue("scale");
                minTranX = viewWidth - viewWidth * scale;
                minTranY = viewHeight - scale * viewHeight;
                tranX = (float) animation.getAnimatedValue("tranX");
                tranY = (float) animation.getAnimatedValue("tranY");
                invalidate();
            }
        });
        flingAnimator = new ValueAnimator();
        flingAnimator.setInterpolator(new DecelerateInterpolator(2));
        flingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float velocityX = (float) animation.getAnimatedValue("tranX");
                float velocityY = (float) animation.getAnimatedValue("tranY");
                // The animated value is a velocity decaying to 0, and each update adds a sixtieth
                // of it: a 3000 px/s fling first moves 50 px, and the total distance depends on
                // how many updates run.
                tranX += velocityX / 60;
                tranY += velocityY / 60;
                invalidate();
            }
        });
    }

    public final void fling(float velocityX, float velocityY) {
        PropertyValuesHolder propertyX = PropertyValuesHolder.ofFloat("tranX", velocityX, 0);
        PropertyValuesHolder propertyY = PropertyValuesHolder.ofFloat("tranY", velocityY, 0);
        flingAnimator.setValues(propertyX, propertyY);
        // The duration is half the larger speed, in milliseconds: 3000 px/s horizontally gives
        // 1500 ms.
        flingAnimator.setDuration((long) Math.max(Math.abs(velocityX), Math.abs(velocityY)) / 2);
        flingAnimator.start();
    }

    public static void animateZoom(ComicView view, float startScale, float endScale) {
        final float fx = view.focusX;
        final float fy = view.focusY;

        PropertyValuesHolder propertyScale = PropertyValuesHolder.ofFloat("scale", startScale, endScale);
        // The target translation f - f * endScale keeps the focus point fixed: with f = 300 and
        // endScale 2 the target is -300, and -300 + 2 * 300 = 300.
        PropertyValuesHolder propertyTranX = PropertyValuesHolder.ofFloat("tranX", view.tranX, fx - fx * endScale);
        PropertyValuesHolder propertyTranY = PropertyValuesHolder.ofFloat("tranY", view.tranY, fy - fy * endScale);
        view.scaleAnimator.setValues(propertyScale, propertyTranX, propertyTranY);
        view.scaleAnimator.setDuration(300);
        view.scaleAnimator.start();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The raw spec sizes are stored whatever the spec mode and serve as the base for the
        // translation bounds.
        viewWidth = MeasureSpec.getSize(widthSpec);
        viewHeight = MeasureSpec.getSize(heightSpec);
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        // Clamping here, just before drawing, covers every writer of tranX and tranY (scroll,
        // fling, pinch and the zoom animator) in one place.
        if (tranX > maxTranX) {
            tranX = maxTranX;
        }
        if (tranX < minTranX) {
            tranX = minTranX;
        }
        if (tranY > maxTranY) {
            tranY = maxTranY;
        }
        if (tranY < minTranY) {
            tranY = minTranY;
        }
        canvas.save();
        canvas.translate(tranX, tranY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // super.dispatchTouchEvent and the gesture detector come first in their || expressions, so
        // both always run; the scale detector is called unconditionally before them.
        boolean result = scaleDetector.onTouchEvent(event);
        result = gestureDetector.onTouchEvent(event) || result;
        return super.dispatchTouchEvent(event) || result;
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    public interface OnEventListener {

        void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

        void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
    }
}
