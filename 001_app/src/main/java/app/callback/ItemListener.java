package app.callback;

/**
 * Passes a value together with its position in the list.
 */
public interface ItemListener {
    void onItem(String value, int position);
}
