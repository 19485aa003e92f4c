package app.callback;

/**
 * Reports a selected or current position as an int.
 */
public interface PositionListener {
    void onPosition(int position);
}
