/*
 * Mutable holder pairing an int index with a value of type T.
 */
package app.model;

public class Pair<T> {
    public int index;
    public T value;

    public Pair(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
