package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.SafeInfo;
import com.melvitix.tool.bean.Bean;

import api.AccountService;
import app.callback.ActionListener;
import app.callback.ConfigMarker;
import app.callback.SafeInfoCallback;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import core.tool.app.base.LiveEvent;
import app.ui.base.ResultCallback;
import core.comic.app.mvp.data.helper.ViewModelHelper;

/**
 * Presenter - 修改安全信息
 */
public class SafePresenter extends BaseViewModel<SafeInfoCallback, ConfigMarker>
        implements ActionListener {

    public LiveEvent<Bean<SafeInfo>> safeResult;
    public LiveEvent<Bean> safeBindResult;
    public LiveEvent<Bean> safeUnbindResult;

    @Override
    public BaseModel createModel() {
        // 监听请求状态
        safeResult = new LiveEvent<>();
        safeResult.observe(owner, data -> runTask(() -> view.onSafeInfo(data)));
        safeBindResult = new LiveEvent<>();
        safeBindResult.observe(owner, data -> runTask(() -> view.onSubmit(data)));
        safeUnbindResult = new LiveEvent<>();
        safeUnbindResult.observe(owner, data -> runTask(() -> view.onVerify(data)));
        return new AccountService();
    }

    @Override
    public void onReset() {
        // 查询安全设置
        ViewModelHelper.execute(context, ((AccountService) model).api.getSafeInfo(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean<SafeInfo> gson = (Bean<SafeInfo>) data;
                safeResult.postValue(gson);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public void onInput(String input) {
        ViewModelHelper.execute(context, ((AccountService) model).api.verifySafeInfo(input), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean gson = (Bean) data;
                safeUnbindResult.postValue(gson);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public void onPair(String phone, String code) {
        ViewModelHelper.execute(context, ((AccountService) model).api.submitSafeInfo(phone, code), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                Bean gson = (Bean) data;
                safeBindResult.postValue(gson);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
