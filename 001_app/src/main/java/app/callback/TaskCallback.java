/*
 * Receives a Bean wrapping a Task, a Bean of Integer count, or a Throwable.
 */
package app.callback;

import com.seldetia.mh.mvvm.model.bean.Task;
import com.melvitix.tool.bean.Bean;

public interface TaskCallback {
    void onTask(Bean<Task> task);
    void onGoldAdded(Bean<Integer> count);
    void onError(Throwable e);
}
