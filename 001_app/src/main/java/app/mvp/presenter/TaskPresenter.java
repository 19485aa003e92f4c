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
import app.tool.core.base.ResultLiveData;
import app.comic.main.mvvm.ui.helper.ViewModelHelper;

/**
 * onSelect submits a task and returns a count, and onClear reloads the task list.
 */
public class TaskPresenter extends BaseViewModel<TaskCallback, SessionMarker> implements SelectionListener {
    public ResultLiveData<Bean<Task>> taskResult;
    public ResultLiveData<Bean<Integer>> taskCountResult;

    /**
     * Create corresponding Model.
     */
    @Override
    public BaseModel createModel() {
        taskResult = new ResultLiveData<>();
        taskResult.observe(owner, bean -> runTask(() -> view.onTask(bean)));
        taskCountResult = new ResultLiveData<>();
        // Count results go to onCount and task data goes to onTask.
        taskCountResult.observe(owner, bean -> runTask(() -> view.onCount(bean)));
        return new UserTaskService();
    }


    @Override
    public void onSelect(String tabType) {
        UserTaskService model = (UserTaskService) this.model;
        // tabType is passed to submitTask as is. A successful call delivers an Integer count, not
        // a task.
        ViewModelHelper.execute(context, model.api.submitTask(tabType),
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
    public void onClear() {
        UserTaskService model = (UserTaskService) this.model;
        // Despite the name onClear, this fetches the tasks again rather than clearing anything.
        ViewModelHelper.execute(context, model.api.getTasks(),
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
