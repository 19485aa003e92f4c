package app.callback;

/**
 * onTagged passes a text with an int min and a String max; onHint passes a hint text.
 */
public interface TagListener {
    void onTagged(String text, int min, String max);
    void onHint(String text);
}
