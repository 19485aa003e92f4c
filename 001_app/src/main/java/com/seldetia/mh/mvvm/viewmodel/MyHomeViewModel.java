/*
 * Fetches the current user's profile data through UserTaskService and hands it to the view.
 * createModel sets up myInfo with an observer that forwards each posted Bean to view.onUpdate
 * inside runTask. loadUserInfo posts a successful reply there or passes a failure to view.onError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.message.MyInfo;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.SessionMarker;
import app.callback.RefreshListener;
import app.callback.UpdateCallback;
import api.UserTaskService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class MyHomeViewModel extends BaseViewModel<UpdateCallback, SessionMarker> implements RefreshListener {
    public BaseLiveData<Bean<MyInfo>> myInfo;

    @Override public BaseModel createModel() {
        myInfo = new BaseLiveData<>();
        myInfo.observe(owner, bean -> runTask(() -> view.onUpdate(bean)));
        return new UserTaskService();
    }

    /**
     * Takes no user id: getMyInfo is called with no arguments, so which account is returned rests
     * on the api call itself.
     */
    @Override public void loadUserInfo() {
        ViewModelHelper.execute(context, ((UserTaskService) model).api.getMyInfo(), new ResultCallback<Bean<MyInfo>>() {
            @Override public void onSuccess(Bean<MyInfo> result) {
                myInfo.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.onError(e);
            }
        });
    }
}
