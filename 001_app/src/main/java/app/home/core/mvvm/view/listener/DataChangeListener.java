package app.home.core.mvvm.view.listener;

/**
 * Tells the bookshelf container that a child list was reloaded or had items deleted, so it can
 * update its edit button.
 */
public interface DataChangeListener {
    /**
     * Both calls let the container recheck whether there is anything to edit.
     */
    void onRefresh();

    void onDeleted();
}
