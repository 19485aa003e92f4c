/*
 * Sends a request to change the account's bound mobile number and reports the outcome to the view.
 * createModel sets up bindResult and its observer, which must exist before bindMobile completes. A
 * successful response is posted to bindResult whatever its code and reaches view.onMobileBound,
 * while a request failure goes to view.onError.
 */
package app.mvp.presenter;

import com.melvitix.tool.bean.Bean;

import api.AccountService;
import app.callback.ConfigMarker;
import app.callback.EventCallback;
import app.callback.ValuesListener;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

public class BindPresenter2 extends BaseViewModel<EventCallback, ConfigMarker> implements ValuesListener {

    public BaseLiveData<Bean> bindResult;

    @Override
    public BaseModel createModel() {
        bindResult = new BaseLiveData<>();
        bindResult.observe(owner, data -> runTask(() -> view.onMobileBound(data)));
        return new AccountService();
    }

    @Override
    public void bindMobile(String mobile, String password, String verify) {
        // mobile, password and verify are passed to changeBoundMobile unchanged, with no checks
        // here.
        ViewModelHelper.execute(context, ((AccountService) model).api.changeBoundMobile(mobile, password, verify), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean bean = (Bean) data;
                bindResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
