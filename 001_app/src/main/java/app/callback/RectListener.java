package app.callback;

/**
 * Loads a page of comics by category, price, status and order, and loads the categories.
 */
public interface RectListener {
    void loadCategoryComics(int categoryId, int type, int state, int orderBy, int page, int pageSize);
    void loadCategories();
}
