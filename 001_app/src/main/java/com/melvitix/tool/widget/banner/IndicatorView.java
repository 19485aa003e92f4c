/*
 * Draws one dot per banner source in a centered row and blends the active color between the
 * current and next dot as the scroll offset changes. setCount resets the state, setScrollPosition
 * stores indices and offset and redraws, and onMeasure fixes the height at twice dotSize.
 */
package com.melvitix.tool.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melvitix.tool.R;

public class IndicatorView extends View {
    /**
     * Dot diameter in pixels; the base radius is half of it and the view height is twice it.
     */
    public int dotSize = 20;
    public int dotSpacing = 20;
    public int inactiveColor;
    public int activeColor;
    public int count;
    public int currentIndex;
    public int nextIndex;
    public float offset;
    public Paint paint;
    public int viewWidth, viewHeight;

    public IndicatorView(Context context) {
        super(context);

        init(context);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }
    public final void init(Context context) {
        // Inactive dots use the white color resource; the active color is fixed.
        inactiveColor = ContextCompat.getColor(context, R.color.white);
        activeColor = Color.parseColor("#FED966");
        paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
    }
    /**
     * Values are stored without checks; an index outside 0..count-1 matches no dot.
     */
    public void setScrollPosition(int currentPosition, int nextPosition, float positionOffset) {
        this.currentIndex = currentPosition;
        this.nextIndex = nextPosition;
        this.offset = positionOffset;
        invalidate();
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int startX;
        // 原点个数 * 半径 + (原点个数 - 1) * 原点间距
        int dotCanvasWidth = dotSize / 2 * count + dotSpacing * (count - 1);
        startX = viewWidth / 2 - dotCanvasWidth / 2;
        float radius;
        for (int i = 0; i < count; i++) {
            radius = dotSize / 2F;
            if (i == currentIndex) {
                // In a settled state (the first dot with zero offset, or current equal to next),
                // the current dot is drawn at 1.5 times the base radius; otherwise its size grows
                // with the offset. With base 10 and offset 0.4, the current dot gets radius 12 and
                // the next gets 13.
                if ((currentIndex == 0 && offset == 0) || currentIndex == nextIndex) {
                    radius += radius * 0.5f;
                } else {
                    radius += radius * offset * 0.5f;
                }
            } else if (i == nextIndex) {
                radius += radius * (1 - offset) * 0.5f;
            }
            paint.setShadowLayer(0.5f, 0.5f, 0.5f, Color.GRAY);
            // setColor resets the paint's alpha from the color, so each white base dot is drawn
            // opaque even after an overlay lowered the alpha.
            paint.setColor(inactiveColor);
            canvas.drawCircle(startX + i * (dotSize + dotSpacing), viewHeight / 2F, radius, paint);
            if (i == currentIndex) {
                paint.setColor(activeColor);
                // The active overlay fades with the offset: at 0.4 the current dot gets alpha 102
                // and the next gets 153.
                paint.setAlpha((int) (offset * 255));
                canvas.drawCircle(startX + i * (dotSize + dotSpacing), viewHeight / 2F, radius, paint);
            } else if (i == nextIndex) {
                paint.setColor(activeColor);
                paint.setAlpha((int) ((1 - offset)* 255));
                canvas.drawCircle(startX + i * (dotSize + dotSpacing), viewHeight / 2F, radius, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height ignores the spec and is always twice dotSize, 40 pixels by default; width takes
        // the spec's size.
        viewHeight = dotSize * 2;
        setMeasuredDimension(viewWidth, viewHeight);
    }
    /**
     * Changes only the inactive color; the active overlay keeps its fixed color.
     */
    public void setColor(int color) {
        this.inactiveColor = color;
        paint.setColor(color);
        invalidate();
    }
    /**
     * Resets to index 0 with next 1 and offset 1. The first dot then draws at radius 15 with an
     * opaque active overlay, and the second stays plain at radius 10.
     */
    public void setCount(int count) {
        this.count = count;
        currentIndex = 0;
        nextIndex = 1;
        offset = 1;
        invalidate();
    }

    /**
     * This one-argument overload changes only the gap between dots and leaves the View's padding
     * as it is.
     */
    public void setPadding(int dotSpacing) {
        this.dotSpacing = dotSpacing;
        invalidate();
    }

    /**
     * Sets the measured height at once to twice the new size; the next measure pass computes it
     * the same way.
     */
    public void setSize(int dotSize) {
        this.dotSize = dotSize;
        viewHeight = dotSize * 2;
        setMeasuredDimension(viewWidth, viewHeight);
        invalidate();
    }
}
