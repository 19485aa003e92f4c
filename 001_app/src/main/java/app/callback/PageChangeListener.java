package app.callback;

/**
 * onPageChanged passes the previous, current and next pages, while onPageSelected passes only the
 * current one.
 */
public interface PageChangeListener {
    void onPageChanged(int previous, int current, int next);

    void onPageSelected(int current);
}
