package app.callback;

/**
 * Reports a size change as an old and new value, or passes a text.
 */
public interface SizeListener {
    void onSize(int oldSize, int newSize);

    void onText(String text);
}
