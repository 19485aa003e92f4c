package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Task;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.comic.core.mvvm.contract.MyContract;
import app.comic.core.mvvm.contract.TaskPresenter;
import app.comic.core.mvvm.contract.WelfareTaskCallback;
import app.comic.core.mvvm.model.MyModel;
import app.comic.core.mvvm.support.util.ViewUtils;
import app.tool.core.base.BaseModel;
import app.tool.core.base.ResponseCallback;

public class MyTaskViewModel extends BaseViewModel<WelfareTaskCallback, MyContract> implements TaskPresenter {
    public BaseLiveData<Bean<Task>> taskList;

    /**
     * Carries the reward value from claimTaskReward, apart from taskList, so claiming does not
     * reload the list.
     */
    public BaseLiveData<Bean<Integer>> taskReward;

    @Override public BaseModel createModel() {
        taskList = new BaseLiveData<>();
        taskList.observe(owner, bean -> runOnView(() -> view.onTaskList(bean)));
        taskReward = new BaseLiveData<>();
        taskReward.observe(owner, bean -> runOnView(() -> view.onTaskReward(bean)));
        return new MyModel();
    }

    @Override public void loadTaskList() {
        ViewUtils.request(scope, ((MyModel) model).api.getTaskList(), new ResponseCallback<Bean<Task>>() {
            @Override public void onSuccess(Bean<Task> result) {
                taskList.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    /**
     * taskType is sent as given; the task list is not refreshed after a claim.
     */
    @Override public void claimTaskReward(String taskType) {
        ViewUtils.request(scope, ((MyModel) model).api.claimTaskReward(taskType), new ResponseCallback<Bean<Integer>>() {
            @Override public void onSuccess(Bean<Integer> result) {
                taskReward.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
