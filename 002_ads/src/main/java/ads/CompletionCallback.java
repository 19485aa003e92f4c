/*
 * Single-method callback invoked once an operation has completed.
 */
package ads;

public interface CompletionCallback {
    void onCompleted();
}
