package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.PayItem;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.comic.core.mvvm.contract.PayContract;
import app.comic.core.mvvm.contract.PayPresenter;
import app.comic.core.mvvm.contract.PayView;
import app.comic.core.mvvm.model.PayModel;
import app.comic.core.mvvm.support.util.ViewUtils;
import app.tool.core.base.BaseModel;
import app.tool.core.base.ResponseCallback;

import java.util.List;

public class PayViewModel extends BaseViewModel<PayView, PayContract> implements PayPresenter {
    public BaseLiveData<Bean<List<PayItem>>> payItems;
    /**
     * Holds the server's reply to createOrder as a string; what it contains is up to the view.
     */
    public BaseLiveData<Bean<String>> payResult;

    @Override public BaseModel createModel() {
        payItems = new BaseLiveData<>();
        payItems.observe(owner, bean -> runOnView(() -> view.onPayItems(bean)));
        payResult = new BaseLiveData<>();
        payResult.observe(owner, bean -> runOnView(() -> view.onPayResult(bean)));
        return new PayModel();
    }

    @Override public void loadPayItems(int orderType) {
        ViewUtils.request(scope, ((PayModel) model).api.getPayItems(orderType), new ResponseCallback<Bean<List<PayItem>>>() {
            @Override public void onSuccess(Bean<List<PayItem>> result) {
                payItems.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    /**
     * All three ids are passed through unchanged; no item or payment choice is checked here.
     */
    @Override public void createOrder(int itemId, int payId, int orderType) {
        ViewUtils.request(scope, ((PayModel) model).api.createOrder(itemId, payId, orderType), new ResponseCallback<Bean<String>>() {
            @Override public void onSuccess(Bean<String> result) {
                payResult.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
