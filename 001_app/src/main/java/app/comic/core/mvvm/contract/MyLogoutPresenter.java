package app.comic.core.mvvm.contract;

/**
 * What the settings screen asks of its logout view model.
 */
public interface MyLogoutPresenter {
    /**
     * The answer reaches MyLogoutView.onLogoutResult, or showError on failure.
     */
    void logout();
}
