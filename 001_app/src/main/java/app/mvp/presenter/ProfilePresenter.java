/*
 * Requests the user info through UserTaskService. The success result is posted to userInfo, whose
 * observer from createModel calls the view inside runTask, while failures go straight to
 * view.onError. userInfo is assigned only in createModel, so createModel must run before
 * loadUserInfo.
 */
package app.mvp.presenter;

import com.melvitix.tool.bean.Bean;

import app.callback.RefreshListener;
import app.callback.SessionMarker;
import app.callback.UpdateCallback;
import api.UserTaskService;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import app.ui.base.ResultCallback;
import com.melvitix.tool.base.BaseLiveData;
import app.helper.ViewModelHelper;

/**
 * Loads the user info and sends the result to view.onMyInfo.
 */
public class ProfilePresenter extends BaseViewModel<UpdateCallback, SessionMarker> implements RefreshListener {
    public BaseLiveData<Bean> userInfo;

    /**
     * Create corresponding Model.
     */
    @Override
    public BaseModel createModel() {
        userInfo = new BaseLiveData<>();
        userInfo.observe(owner, bean -> runTask(() ->
                view.onMyInfo(bean)
        ));
        return new UserTaskService();
    }

    /**
     * 刷新
     */
    @Override
    public void loadUserInfo() {
        // The cast holds because createModel returns a UserTaskService.
        UserTaskService model = (UserTaskService) this.model;
        ViewModelHelper.execute(context, model.api.getUserInfo(), new ResultCallback<Bean>() {
            /**
             * 加载 完成
             *
             * @param result 结果
             */
            @Override
            public void onSuccess(Bean result) {
                userInfo.postValue(result);
            }

            /**
             * 处理异常
             *
             * @param error 错误
             */
            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
