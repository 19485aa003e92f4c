package app.callback;

/**
 * Delivers a key and a value through separate calls.
 */
public interface KeyValueListener {
    void onKey(String key);

    void onValue(String value);
}
