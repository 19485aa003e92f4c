package app.callback;

/**
 * Reports a value with its text, text input on its own, or a reset.
 */
public interface ActionListener {
    void onPair(String value, String text);

    void onInput(String text);

    void onReset();
}
