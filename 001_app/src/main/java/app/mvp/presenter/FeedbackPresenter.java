/*
 * Sets the account password through AccountService and reports the response to the view.
 * createModel creates setPasswordResult and the observer that forwards it to view.onPasswordSet,
 * so it must run first. setPassword passes the password on unchanged, posts whatever Bean comes
 * back, and sends a request failure to view.onError.
 */
package app.mvp.presenter;

import com.melvitix.tool.bean.Bean;

import api.AccountService;
import app.callback.ConfigMarker;
import app.callback.LoadCallback;
import app.callback.MessageListener;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

public class FeedbackPresenter extends BaseViewModel<LoadCallback, ConfigMarker> implements MessageListener {

    public BaseLiveData<Bean> setPasswordResult;

    @Override
    public BaseModel createModel() {
        // 监听请求状态
        setPasswordResult = new BaseLiveData<>();
        setPasswordResult.observe(owner, data -> runTask(() -> view.onPasswordSet(data)));
        return new AccountService();
    }

    @Override
    public void setPassword(String password) {
        ViewModelHelper.execute(context, ((AccountService) model).api.setPassword(password), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // There is no code check, so telling success from refusal is left to whoever reads
                // the Bean in onPasswordSet.
                Bean bean = (Bean) data;
                setPasswordResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
