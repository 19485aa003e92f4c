/*
 * Fetches pay options and creates pay orders through PayService. Results travel through two
 * LiveData fields created in createModel: payItemsResult feeds view.onPayItems and payResult feeds
 * the order callback, each inside runTask. Errors from either request skip the LiveData and go
 * straight to view.onError. Both fields exist only after createModel, so it has to run before
 * loadPayItems or createOrder.
 */
package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.PayItem;
import com.melvitix.tool.bean.Bean;

import app.callback.PageChangeListener;
import app.callback.PayCallback;
import app.callback.StatusMarker;
import api.PayService;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import app.ui.base.ResultCallback;
import com.melvitix.tool.base.BaseLiveData;
import app.helper.ViewModelHelper;

import java.util.List;

public class PayPresenter extends BaseViewModel<PayCallback, StatusMarker> implements PageChangeListener {

    public BaseLiveData<Bean<List<PayItem>>> payItemsResult;
    public BaseLiveData<Bean<String>> payResult;

    /**
     * Create corresponding Model.
     */
    @Override
    public BaseModel createModel() {
        payItemsResult = new BaseLiveData<>();
        payItemsResult.observe(owner, bean -> runTask(() -> view.onPayItems(bean)));
        payResult = new BaseLiveData<>();
        // The order result, a Bean carrying a String, is sent to view.onOrderCreated.
        payResult.observe(owner, bean -> runTask(() -> view.onOrderCreated(bean)));
        return new PayService();
    }

    @Override
    public void loadPayItems(int type) {
        // The cast holds because createModel returns a PayService.
        PayService model = (PayService) this.model;
        // The page type is used directly as the argument to getPayItems.
        ViewModelHelper.execute(context, model.api.getPayList(type), new ResultCallback<Bean<List<PayItem>>>() {
            @Override
            public void onSuccess(Bean<List<PayItem>> result) {
                // The list reaches the view only through the payItemsResult observer, not through
                // a direct call.
                payItemsResult.postValue(result);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public void createOrder(int type, int money, int payType) {
        // type, money and payType are sent unchanged; a zero or negative money value is not
        // rejected here.
        PayService model = (PayService) this.model;
        ViewModelHelper.execute(context, model.api.createPayOrder(type, money, payType),
                new ResultCallback<Bean<String>>() {
                    /**
                     * 加载 完成
                     *
                     * @param result 结果
                     */
                    @Override
                    public void onSuccess(Bean<String> result) {
                        payResult.postValue(result);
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
