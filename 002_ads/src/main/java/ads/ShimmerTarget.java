/*
 * Contract for views driven by a shimmer: primary and reflection colours, a horizontal gradient
 * position, shimmering and animating flags, and a setup callback.
 */
package ads;

public interface ShimmerTarget {
    public void setAnimationSetupCallback(Shimmer.SetupCallback callback);
    public int  getPrimaryColor();
    public void setPrimaryColor(int color);
    public int  getReflectionColor();
    public void setReflectionColor(int color);
    public float getGradientX();
    public void setGradientX(float x);
    public void setShimmering(boolean flag);
    public boolean isAnimating();
    public boolean isShimmering();
}
