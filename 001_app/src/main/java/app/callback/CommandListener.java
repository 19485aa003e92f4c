package app.callback;

/**
 * A command runs either with a string argument or with none.
 */
public interface CommandListener {
    void onExecuteWith(String command);

    void onExecute();
}
