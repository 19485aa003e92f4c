/*
 * Loads the task list and claims a task's gold reward through UserTaskService. createModel creates
 * taskList and taskReward and observes each, so a posted Bean goes to view.onTask or
 * view.onGoldAdded through runTask. It returns the service that both request methods cast model
 * to. Failures of either call go to view.onError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Task;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.SessionMarker;
import app.callback.SelectionListener;
import app.callback.TaskCallback;
import api.UserTaskService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class MyTaskViewModel extends BaseViewModel<TaskCallback, SessionMarker> implements SelectionListener {
    public BaseLiveData<Bean<Task>> taskList;

    /**
     * Holds the reply of addGold, whose payload is an Integer rather than a task object.
     */
    public BaseLiveData<Bean<Integer>> taskReward;

    @Override public BaseModel createModel() {
        taskList = new BaseLiveData<>();
        taskList.observe(owner, bean -> runTask(() -> view.onTask(bean)));
        taskReward = new BaseLiveData<>();
        taskReward.observe(owner, bean -> runTask(() -> view.onGoldAdded(bean)));
        return new UserTaskService();
    }

    @Override public void loadTasks() {
        ViewModelHelper.execute(context, ((UserTaskService) model).api.getTaskList(), new ResultCallback<Bean<Task>>() {
            @Override public void onSuccess(Bean<Task> result) {
                taskList.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.onError(e);
            }
        });
    }

    /**
     * taskId is passed as given. The Integer in the reply is relayed untouched, and no running
     * total is kept here.
     */
    @Override public void addGold(String taskId) {
        ViewModelHelper.execute(context, ((UserTaskService) model).api.addGold(taskId), new ResultCallback<Bean<Integer>>() {
            @Override public void onSuccess(Bean<Integer> result) {
                taskReward.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.onError(e);
            }
        });
    }
}
