/*
 * Single method handing over a key and its value, both as strings.
 */
package app.callback;

public interface PairCallback {
    void onPair(String key, String value);
}
