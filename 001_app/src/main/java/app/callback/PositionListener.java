package app.callback;

/**
 * Loads the messages of one type.
 */
public interface PositionListener {
    void loadMessages(int type);
}
