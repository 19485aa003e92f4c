/*
 * Requests cancellation of the current account through AccountService and relays the response to
 * the view. cancelResult and its observer are created in createModel, so that must run before
 * cancel succeeds. Every successful response is posted as it is, with no code check, and ends in
 * view.onAccountCancelled, while request failures go to view.onError.
 */
package app.mvp.presenter;

import com.melvitix.tool.bean.Bean;

import api.AccountService;
import app.callback.Cancellable;
import app.callback.ConfigMarker;
import app.callback.QueryCallback;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

/**
 * Presenter - 注销
 */
public class CancelPresenter extends BaseViewModel<QueryCallback, ConfigMarker> implements Cancellable {

    public BaseLiveData<Bean> cancelResult;

    @Override
    public BaseModel createModel() {
        // 监听请求状态
        cancelResult = new BaseLiveData<>();
        cancelResult.observe(owner, data -> runTask(() -> view.onAccountCancelled(data)));
        return new AccountService();
    }

    @Override
    public void cancel() {
        // 注销
        ViewModelHelper.execute(context, ((AccountService) model).api.cancel(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean bean = (Bean) data;
                cancelResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
