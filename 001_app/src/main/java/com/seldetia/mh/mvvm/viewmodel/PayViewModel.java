/*
 * Loads purchasable items and creates orders through PayService. createModel prepares payItems and
 * payResult and observes each, so a posted Bean reaches view.onPayItems or view.onPayResult via
 * runTask; it then returns the service. loadPayItems and createOrder each send one request through
 * ViewModelHelper.execute, post a success to their holder and report a failure through
 * view.showError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.PayItem;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.StatusMarker;
import app.callback.PageChangeListener;
import app.callback.PayCallback;
import api.PayService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

import java.util.List;

public class PayViewModel extends BaseViewModel<PayCallback, StatusMarker> implements PageChangeListener {
    public BaseLiveData<Bean<List<PayItem>>> payItems;
    public BaseLiveData<Bean<String>> payResult;

    @Override public BaseModel createModel() {
        payItems = new BaseLiveData<>();
        payItems.observe(owner, bean -> runTask(() -> view.onPayItems(bean)));
        payResult = new BaseLiveData<>();
        payResult.observe(owner, bean -> runTask(() -> view.onPayResult(bean)));
        return new PayService();
    }

    /**
     * orderType is forwarded unchanged to getPayItems; the same kind of value is also a parameter
     * of createOrder.
     */
    @Override public void loadPayItems(int orderType) {
        ViewModelHelper.execute(context, ((PayService) model).api.getPayItems(orderType), new ResultCallback<Bean<List<PayItem>>>() {
            @Override public void onSuccess(Bean<List<PayItem>> result) {
                payItems.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }

    /**
     * Sends itemId, payId and orderType in that order. The String payload of the reply is passed
     * on through payResult without being read here.
     */
    @Override public void createOrder(int itemId, int payId, int orderType) {
        ViewModelHelper.execute(context, ((PayService) model).api.createOrder(itemId, payId, orderType), new ResultCallback<Bean<String>>() {
            @Override public void onSuccess(Bean<String> result) {
                payResult.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
