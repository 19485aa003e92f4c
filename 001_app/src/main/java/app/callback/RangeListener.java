package app.callback;

/**
 * Loads a page of the free comics.
 */
public interface RangeListener {
    void loadFreeComics(int page, int pageSize);
}
