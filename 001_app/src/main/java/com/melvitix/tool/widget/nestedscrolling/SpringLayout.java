package com.melvitix.tool.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;

/**
 * A container for one scrolling list that springs when the list is pulled past its ends: a pull
 * past the top calls onRefresh, a pull past the bottom onLoadMore, each once the drag ends. The
 * list follows the pull at half speed and springs back by itself, so the callers never finish it.
 */
public class SpringLayout extends FrameLayout implements NestedScrollingParent2 {

    public interface RefreshLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public boolean refreshEnabled;
    public boolean loadMoreEnabled;
    public RefreshLoadMoreListener refreshLoadMoreListener;
    /** The pull past an end, in pixels: negative past the top, positive past the bottom. */
    private int overScroll;

    public SpringLayout(Context context) {
        super(context);
    }

    public SpringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshLoadMoreListener(RefreshLoadMoreListener listener) {
        refreshLoadMoreListener = listener;
    }

    /** How far a pull must go past an end to count. */
    private int threshold() {
        // 60 dp, e.g. 180 px at density 3.
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Only finger drags are taken; flings (TYPE_NON_TOUCH) never pull past an end.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && type == ViewCompat.TYPE_TOUCH;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        // Each new drag starts unpulled.
        overScroll = 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // While pulled past an end, a scroll back the other way first takes the pull back.
        if (overScroll != 0 && (overScroll < 0) != (dy < 0)) {
            // e.g. pulled -50 and dy 20: back 20, pull -30, all of dy consumed. With dy 80: back
            // 50, pull 0, and the other 30 still scrolls the list.
            int back = Math.abs(dy) < Math.abs(overScroll) ? dy : -overScroll;
            move(overScroll + back);
            consumed[1] = back;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        // Only what the list could not scroll adds to the pull, and only toward an enabled end.
        if ((dyUnconsumed < 0 && refreshEnabled) || (dyUnconsumed > 0 && loadMoreEnabled)) {
            move(overScroll + dyUnconsumed);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        // Read before move(0) resets it. The content jumps back at once, before the listener is
        // called.
        int pulled = overScroll;
        move(0);
        if (refreshLoadMoreListener != null) {
            if (pulled <= -threshold()) {
                refreshLoadMoreListener.onRefresh();
            } else if (pulled >= threshold()) {
                refreshLoadMoreListener.onLoadMore();
            }
        }
    }

    private void move(int offset) {
        overScroll = offset;
        for (int i = 0; i < getChildCount(); i++) {
            // Half the pull and opposite in sign, e.g. pull -120 moves the list 60 px down.
            getChildAt(i).setTranslationY(-offset / 2f);
        }
    }
}
