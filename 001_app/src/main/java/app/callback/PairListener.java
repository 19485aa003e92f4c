package app.callback;

/**
 * Both methods carry a start and end string pair, for two different targets.
 */
public interface PairListener {
    void onFirst(String start, String end);
    void onSecond(String start, String end);
}
