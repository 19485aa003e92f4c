package app.callback;

/**
 * Reports a rectangle's position and size plus two more offsets, or asks for a redraw.
 */
public interface RectListener {
    void onRectChanged(int x, int y, int width, int height, int left, int top);
    void onInvalidate();
}
