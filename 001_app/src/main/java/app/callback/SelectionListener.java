package app.callback;

/**
 * onSelect gives the chosen name; onClear reports that the selection was removed.
 */
public interface SelectionListener {
    void onSelect(String name);
    void onClear();
}
