/*
 * Drawable that paints a rounded rectangle with a shadow layer taken from a ShadowStyle, then cuts
 * the filled shape away again. onBoundsChange insets the shape by the style's total spread on the
 * selected sides. draw renders it twice with the same paint, swapping the transfer mode between
 * passes.
 */
package ads;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShadowDrawable extends Drawable {

    private ShadowStyle shadowStyle;
    private Paint paint;
    private RectF boundsRect = new RectF();
    private RectF shadowRect;
    private PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    private float cornerRadiusX;
    private float cornerRadiusY;
    private int width, height;
    private int spread;

    public ShadowDrawable(ShadowStyle shadowStyle, int color, float cornerRadiusX, float cornerRadiusY) {
        this.shadowStyle = shadowStyle;
        // Read once here, so later changes to the style's radius or offsets do not alter the
        // inset; the shadow layer values are likewise copied into the paint below.
        this.spread = shadowStyle.getTotalSpread();
        this.cornerRadiusX = cornerRadiusX;
        this.cornerRadiusY = cornerRadiusY;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setShadowLayer(shadowStyle.getShadowRadius(), shadowStyle.getShadowDx(), shadowStyle.getShadowDy(), shadowStyle.getShadowColor());
        shadowRect = new RectF();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Empty bounds are ignored, leaving the previous shape (initially an empty rect).
        if (bounds.right - bounds.left <= 0 || bounds.bottom - bounds.top <= 0)
            return;
        boundsRect.left = bounds.left;
        boundsRect.right = bounds.right;
        boundsRect.top = bounds.top;
        boundsRect.bottom = bounds.bottom;
        this.width = (int) (boundsRect.right - boundsRect.left);
        this.height = (int) (boundsRect.bottom - boundsRect.top);
        int sides = shadowStyle.getSides();
        // The rect is measured from (0,0), not from bounds.left/top. Example: 200x100 bounds with
        // spread 24 on all sides gives (24, 24, 176, 76).
        int left = (sides & ShadowStyle.SIDE_LEFT) == ShadowStyle.SIDE_LEFT ? spread : 0;
        int top = (sides & ShadowStyle.SIDE_TOP) == ShadowStyle.SIDE_TOP ? spread : 0;
        int right = width - ((sides & ShadowStyle.SIDE_RIGHT) == ShadowStyle.SIDE_RIGHT ? spread : 0);
        int bottom = height - ((sides & ShadowStyle.SIDE_BOTTOM) == ShadowStyle.SIDE_BOTTOM ? spread : 0);
        shadowRect = new RectF(left, top, right, bottom);
        invalidateSelf();
    }

    @Override
    public void draw(final Canvas canvas) {
        // Reset first, because the paint still carries SRC_OUT from the previous draw.
        paint.setXfermode(null);
        canvas.drawRoundRect(shadowRect, cornerRadiusX, cornerRadiusY, paint);
        // SRC_OUT keeps new pixels only where the destination has no alpha, so where the first
        // fill was opaque this pass clears it.
        paint.setXfermode(clearXfermode);
        canvas.drawRoundRect(shadowRect, cornerRadiusX, cornerRadiusY, paint);
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Does not invalidate; the new colour shows on the next draw.
     */
    public ShadowDrawable setColor(int color) {
        paint.setColor(color);
        return this;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
