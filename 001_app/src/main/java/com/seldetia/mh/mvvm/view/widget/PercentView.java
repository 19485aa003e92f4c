/*
 * Draws a horizontal pill-shaped progress bar and writes the current value as text near the end of
 * the fill. onMeasure sets the bar thickness to 17 dp and raises the height to it when needed.
 * onDraw paints a full-width background track and then a filled track in proportion to the value.
 * setPosition stores a new value and redraws.
 */
package com.seldetia.mh.mvvm.view.widget;

import com.seldetia.mh.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.helper.ViewModelHelper;

public class PercentView extends View {

    public Paint paint;

    /**
     * Set in onMeasure, so it is 0 until the view is first measured.
     */
    public int strokeWidth;

    public int viewWidth;

    public int viewHeight;

    public int bgColor;

    public int progressColor;

    public int textColor;

    public int textSize;

    /**
     * Set to 100 by init; the fill's length is progress divided by this, times the width.
     */
    public int max;

    public int progress;

    public PercentView(Context context) {
        super(context);
        init(context);
    }

    public PercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        bgColor = ContextCompat.getColor(context, 2131034120);
        progressColor = ContextCompat.getColor(context, R.color.message_highlight);
        textColor = ContextCompat.getColor(context, R.color.comment_tag_text);
        textSize = (int) (10 * context.getResources().getDisplayMetrics().density);
        max = 100;
        progress = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        // 绘制背景进度条
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(bgColor);
        float endX = viewWidth - strokeWidth / 2f;
        // A stroked line has square ends, so a filled circle the diameter of the stroke at each
        // end rounds them off.
        canvas.drawCircle(strokeWidth / 2f, viewHeight / 2f, strokeWidth / 2f, paint);
        canvas.drawCircle(endX, viewHeight / 2f, strokeWidth / 2f, paint);
        canvas.drawLine(strokeWidth / 2f, viewHeight / 2f, endX, viewHeight / 2f, paint);

        // 绘制百分比进度条
        if (progress > 0) {
            paint.setColor(progressColor);
            // The fill end follows the value: at width 300, progress 50 and a 51 px stroke, endX
            // is 150 - 25.5 = 124.5.
            endX = viewWidth * 1f / max * progress - strokeWidth / 2f;
            canvas.drawCircle(strokeWidth / 2f, viewHeight / 2f, strokeWidth / 2f, paint);
            canvas.drawCircle(endX, viewHeight / 2f, strokeWidth / 2f, paint);
            canvas.drawLine(strokeWidth / 2f, viewHeight / 2f, endX, viewHeight / 2f, paint);

            // 绘制百分比文字
            paint.setTextSize(textSize);
            String text = progress + "";
            float measureText = paint.measureText(text);
            // 进度条足够长时才绘制文字
            if (endX > measureText + strokeWidth / 2f) {
                paint.setColor(textColor);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // Offset from the centre line to the baseline that centres the text's font box
                // vertically.
                float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                canvas.drawText(text, endX - measureText, viewHeight / 2f + baseline, paint);
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // 根据线宽设置最小高度
        strokeWidth = (int) ViewModelHelper.dp2px(getContext(), 17f);
        // getLayoutParams must not be null here, so the view needs layout params by the time it is
        // measured.
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                || viewHeight < strokeWidth) {
            // The height is raised to the stroke so the caps and track fit, while the width keeps
            // the spec size.
            viewHeight = strokeWidth;
            setMeasuredDimension(viewWidth, viewHeight);
        }
    }

    public void setPosition(int position) {
        this.progress = position;
        invalidate();
    }
}
