/*
 * Single method passing a string together with two ints, index and offset.
 */
package app.callback;

public interface IndexedListener {
    void onIndexed(String value, int index, int offset);
}
