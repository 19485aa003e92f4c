/*
 * Mutable holder of shadow settings with chaining setters. It records which sides get a shadow,
 * the shadow's colour, blur radius and offsets, and the spread derived from them.
 */
package ads;

public class ShadowStyle {
    /**
     * Each flag occupies its own hex digit, so flags combine with OR; SIDES_ALL is 0x1111.
     */
    public static final int SIDE_LEFT = 0x01;
    public static final int SIDE_TOP = 0x10;
    public static final int SIDE_RIGHT = 0x100;
    public static final int SIDE_BOTTOM = 0x1000;
    public static final int SIDES_ALL = SIDE_LEFT | SIDE_TOP | SIDE_RIGHT | SIDE_BOTTOM;

    private int sides = SIDES_ALL;
    private int shadowColor;
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;

    public int getSides() {
        return sides;
    }

    public ShadowStyle setSides(int sides) {
        this.sides = sides;
        return this;
    }

    public int getTotalSpread() {
        // Twice the spread, which ShadowDrawable uses as the inset on each selected side.
        return getSpread() * 2;
    }

    public int getSpread() {
        // A non-positive radius means no spread; otherwise it is radius plus the larger offset,
        // e.g. radius 8, dx 3, dy 5 gives 13. Negative offsets can shrink it.
        return shadowRadius <= 0 ? 0 : shadowRadius + Math.max(shadowDx, shadowDy);
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public ShadowStyle setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public ShadowStyle setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public int getShadowDx() {
        return shadowDx;
    }

    public ShadowStyle setShadowDx(int shadowDx) {
        this.shadowDx = shadowDx;
        return this;
    }

    public int getShadowDy() {
        return shadowDy;
    }

    public ShadowStyle setShadowDy(int shadowDy) {
        this.shadowDy = shadowDy;
        return this;
    }
}
