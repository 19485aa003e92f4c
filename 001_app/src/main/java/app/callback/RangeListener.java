package app.callback;

/**
 * Reports a range given as a start and an end int.
 */
public interface RangeListener {
    void onRange(int start, int end);
}
