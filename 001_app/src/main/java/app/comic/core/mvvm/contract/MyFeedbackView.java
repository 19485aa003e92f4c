package app.comic.core.mvvm.contract;

import com.melvitix.tool.bean.Bean;

/**
 * The feedback screen's view contract (also named ResultCallback by the screen): the answer of
 * about/feedback, or the transport error.
 */
public interface MyFeedbackView {
    /**
     * Called with the server's answer. A failed request calls onError instead.
     */
    void onResult(Bean value);
    void onError(Throwable exception);
}
