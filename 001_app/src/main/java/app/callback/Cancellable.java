/*
 * Declares one method, cancel, which takes no arguments and returns nothing.
 */
package app.callback;

public interface Cancellable {
    void cancel();
}
