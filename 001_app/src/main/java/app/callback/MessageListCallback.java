/*
 * Receives a Bean wrapping a list of Message, or a Throwable through onError.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.Message;
import com.melvitix.tool.bean.Bean;

import java.util.List;

public interface MessageListCallback {
    void onMessages(Bean<List<Message>> messageList);
    void onError(Throwable e);
}
