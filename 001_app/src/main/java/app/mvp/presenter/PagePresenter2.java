/*
 * Requests an SMS verification code for a mobile number through AccountService. createModel
 * creates codeResult and the observer that calls view.onCodeSent, so it has to run first.
 * sendVerifyCode forwards mobile and type unchanged to sendSmsCode, posts the response whatever
 * its code, and sends request failures to view.onError.
 */
package app.mvp.presenter;

import com.melvitix.tool.bean.Bean;

import api.AccountService;
import app.callback.ConfigMarker;
import app.callback.ItemListener;
import app.callback.MessageCallback;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

public class PagePresenter2 extends BaseViewModel<MessageCallback, ConfigMarker> implements ItemListener {

    public BaseLiveData<Bean> codeResult;

    @Override
    public BaseModel createModel() {
        codeResult = new BaseLiveData<>();
        codeResult.observe(owner, data -> runTask(() -> view.onCodeSent(data)));
        return new AccountService();
    }

    @Override
    public void sendVerifyCode(String mobile, int type) {
        // type is passed on as given, and its allowed values are not checked here.
        ViewModelHelper.execute(context, ((AccountService) model).api.sendSmsCode(mobile, type), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean bean = (Bean) data;
                codeResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
