/*
 * Clips its own drawing and its children's to a rounded rectangle the size of the view, with the
 * radius taken from the corner_radius attribute. onSizeChanged rebuilds the clip path. Both draw
 * and dispatchDraw clip the canvas to that path, delegate to FrameLayout, then restore the canvas.
 */
package com.oh.ad.core.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.oh.ad.core.R;

/**
 * 用于切割子 View 的布局，例如需要切割子 View 的角。
 */
public final class OhAdRoundedCornerLayout extends FrameLayout {

    public RectF bounds;
    public float cornerRadius;
    public Path clipPath;
    public Paint maskPaint;

    public OhAdRoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bounds = new RectF();
        clipPath = new Path();
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OhAdRoundedCornerLayout);
        // Defaults to 0 when the attribute is absent, which gives square corners.
        cornerRadius = typedArray.getDimension(R.styleable.OhAdRoundedCornerLayout_corner_radius, 0f);
        typedArray.recycle();

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Restoring to this save count later undoes only this clip, so drawing after this view is
        // not clipped by it.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);

        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds cover the whole view in local coordinates; for example, a 200x100 view with
        // radius 16 gets a 200x100 rectangle whose corners are arcs of radius 16.
        bounds.set(0, 0, w, h);
        // The path is reset first so the rectangle from the previous size is not kept alongside
        // the new one.
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
    }

}
