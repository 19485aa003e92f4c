package app.state;

/**
 * The app's global state while it runs.
 */
public class AppState {
    /** The signed-in user's id and access token; empty when signed out. */
    public static String userId = "";
    public static String accessToken = "";
}
