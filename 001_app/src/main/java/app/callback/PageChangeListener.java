package app.callback;

/**
 * Loads the price list of one kind of purchase, and creates an order for one of its prices.
 */
public interface PageChangeListener {
    void createOrder(int type, int money, int payType);
    void loadPayItems(int type);
}
