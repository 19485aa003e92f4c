/*
 * Two separate int notifications, one through onOffset and one through onIndex.
 */
package app.callback;

public interface IndexListener {
    void onOffset(int offset);

    void onIndex(int index);
}
