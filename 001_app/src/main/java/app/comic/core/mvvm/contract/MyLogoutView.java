package app.comic.core.mvvm.contract;

import com.melvitix.tool.bean.Bean;

/**
 * The settings screen as the logout view model's view: the answer of logout, or the transport error.
 */
public interface MyLogoutView {
    /**
     * bean is the server's answer. A failure of the request itself comes to showError.
     */
    void onLogoutResult(Bean bean);
    void showError(Throwable e);
}
