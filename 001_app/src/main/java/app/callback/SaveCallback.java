/*
 * Raw Beans arrive through onHeadPicUploaded and onUserInfoEdited; failures arrive as a Throwable.
 */
package app.callback;

import com.melvitix.tool.bean.Bean;

public interface SaveCallback {
    void onHeadPicUploaded(Bean bean);
    void onUserInfoEdited(Bean bean);

    void onError(Throwable e);
}
