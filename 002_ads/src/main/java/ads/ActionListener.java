/*
 * Callback pair signalling when an action starts and when it finishes.
 */
package ads;

public interface ActionListener {
    void onStart();
    void onFinish();
}
