package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.message.MyInfo;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.comic.core.mvvm.contract.MyContract;
import app.comic.core.mvvm.contract.MyHomePresenter;
import app.comic.core.mvvm.contract.MyHomeView;
import app.comic.core.mvvm.model.MyModel;
import app.comic.core.mvvm.support.util.ViewUtils;
import app.tool.core.base.BaseModel;
import app.tool.core.base.ResponseCallback;

public class MyHomeViewModel extends BaseViewModel<MyHomeView, MyContract> implements MyHomePresenter {
    public BaseLiveData<Bean<MyInfo>> myInfo;

    @Override public BaseModel createModel() {
        myInfo = new BaseLiveData<>();
        // The observer is registered against owner, so updates only reach the view while that
        // owner is active.
        myInfo.observe(owner, bean -> runOnView(() -> view.onMyInfo(bean)));
        return new MyModel();
    }

    @Override public void loadMyInfo() {
        // A result is posted even if its code marks a server-side failure; only transport errors
        // reach showError.
        ViewUtils.request(scope, ((MyModel) model).api.getMyInfo(), new ResponseCallback<Bean<MyInfo>>() {
            @Override public void onSuccess(Bean<MyInfo> result) {
                myInfo.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
