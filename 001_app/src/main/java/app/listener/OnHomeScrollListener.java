package app.listener;

/**
 * Reports a Home page's scroll: how far it can scroll before its header is gone, and how far it has.
 */
public interface OnHomeScrollListener {
    /**
     * Comparing scrolledHeight with scrollableHeight gives how much of the header is gone.
     */
    void onScrolled(int scrollableHeight, int scrolledHeight);
}
