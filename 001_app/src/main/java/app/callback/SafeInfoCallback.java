package app.callback;

import com.seldetia.mh.mvvm.model.bean.SafeInfo;
import com.melvitix.tool.bean.Bean;

/**
 * Loading, verifying and submitting safe info each report to their own method, and all share
 * onError.
 */
public interface SafeInfoCallback {
    void onSafeInfo(Bean<SafeInfo> bean);
    void onVerify(Bean bean);

    void onError(Throwable e);

    void onSubmit(Bean bean);
}
