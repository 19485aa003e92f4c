package app.callback;

import com.melvitix.tool.bean.Bean;

/**
 * A save and a check each report separately and share one error path.
 */
public interface SaveCallback {
    void onSave(Bean bean);
    void onCheck(Bean bean);

    void onError(Throwable e);
}
