/*
 * Single-method callback invoked when an operation is cancelled.
 */
package ads;

public interface CancelCallback {
    void onCancel();
}
