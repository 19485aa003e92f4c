package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.Task;
import com.melvitix.tool.bean.Bean;

import app.callback.SelectionListener;
import app.callback.SessionMarker;
import app.callback.TaskCallback;
import api.UserTaskService;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import app.ui.base.ResultCallback;
import com.melvitix.tool.base.BaseLiveData;
import app.helper.ViewModelHelper;

/**
 * addGold submits a task and returns a count, and loadTasks reloads the task list.
 */
public class TaskPresenter extends BaseViewModel<TaskCallback, SessionMarker> implements SelectionListener {
    public BaseLiveData<Bean<Task>> taskResult;
    public BaseLiveData<Bean<Integer>> taskCountResult;

    /**
     * Create corresponding Model.
     */
    @Override
    public BaseModel createModel() {
        taskResult = new BaseLiveData<>();
        taskResult.observe(owner, bean -> runTask(() -> view.onTask(bean)));
        taskCountResult = new BaseLiveData<>();
        // The gold added goes to onGoldAdded and task data goes to onTask.
        taskCountResult.observe(owner, bean -> runTask(() -> view.onGoldAdded(bean)));
        return new UserTaskService();
    }


    @Override
    public void addGold(String taskId) {
        UserTaskService model = (UserTaskService) this.model;
        // taskId is passed to submitTask as is. A successful call delivers an Integer count, not
        // a task.
        ViewModelHelper.execute(context, model.api.addGold(taskId),
                new ResultCallback<Bean<Integer>>() {
                    @Override
                    public void onSuccess(Bean<Integer> result) {
                        taskCountResult.postValue(result);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onError(error);
                    }
                });
    }

    @Override
    public void loadTasks() {
        UserTaskService model = (UserTaskService) this.model;
        ViewModelHelper.execute(context, model.api.getTaskList(),
                new ResultCallback<Bean<Task>>() {
                    @Override
                    public void onSuccess(Bean<Task> result) {
                        // Each load replaces the view's task data.
                        taskResult.postValue(result);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        view.onError(error);
                    }
                });
    }
}
