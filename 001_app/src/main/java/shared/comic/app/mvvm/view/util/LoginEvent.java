package shared.comic.app.mvvm.view.util;

/**
 * Sticky event posted when a screen needs the user to sign in; removed once a login succeeds.
 */
public class LoginEvent {
}
