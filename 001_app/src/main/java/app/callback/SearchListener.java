package app.callback;

/**
 * onInput passes the text while it is typed; onSearch passes the query once it is submitted.
 */
public interface SearchListener {
    void onInput(String text);

    void onSearch(String query);
}
