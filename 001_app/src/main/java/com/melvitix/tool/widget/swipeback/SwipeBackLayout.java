/*
 * attachToActivity must run first: it moves the window's content into this layout and records it
 * as the one view a drag may capture. Touches go to a ViewDragHelper tracking the left edge.
 * DragCallback keeps the content between 0 and the layout's width and, on release, settles it
 * fully out or back, and computeScroll drives that settling frame by frame. When the content's
 * left edge reaches the width, every listener gets onSwipedOut.
 */
package com.melvitix.tool.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import core.ui.support.widget.swipe.SwipeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a screen's content: a drag that starts at the left edge moves the content right; let go
 * past half the width (or flung right) it slides off and the listeners are told, else it slides back.
 */
public class SwipeBackLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private View content;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Moves the window's content into this layout, and this layout into the window. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child holds the whole window content. It has to leave the decor before
        // addView, because a view can have only one parent.
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true claims the gesture, so the later moves and the release keep reaching the
        // drag helper.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content can be dragged, and only by a pointer that went down on the left
            // edge.
            return child == content && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            // Any rightward fling sends the content out; otherwise it needs to be past the middle.
            // With a width of 1080, left 541 goes out and left 540 springs back.
            boolean out = xvel > 0 || child.getLeft() > getWidth() / 2;
            dragHelper.settleCapturedViewAt(out ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
            if (left >= getWidth() && getWidth() > 0) {
                // The loop runs over a copy, so a listener that adds another listener during its
                // call does not disturb the iteration.
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onSwipedOut();
                }
            }
        }
    }
}
