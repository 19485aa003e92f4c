package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.comic.core.mvvm.contract.ShelfContract;
import app.comic.core.mvvm.contract.ShelfFollowPresenter;
import app.comic.core.mvvm.contract.ShelfFollowView;
import app.comic.core.mvvm.model.ShelfModel;
import app.comic.core.mvvm.support.util.ViewUtils;
import app.tool.core.base.BaseModel;
import app.tool.core.base.ResponseCallback;
import app.tool.core.event.EventMessage;

public class ShelfFollowViewModel extends BaseViewModel<ShelfFollowView, ShelfContract> implements ShelfFollowPresenter {
    public BaseLiveData<Bean<String>> followResult;
    public BaseLiveData<Bean<String>> unfollowResult;

    @Override public BaseModel createModel() {
        followResult = new BaseLiveData<>();
        followResult.observe(owner, bean -> runOnView(() -> view.onFollowResult(bean)));
        unfollowResult = new BaseLiveData<>();
        unfollowResult.observe(owner, bean -> runOnView(() -> view.onUnfollowResult(bean)));
        return new ShelfModel();
    }

    @Override public void follow(String id) {
        ViewUtils.request(scope, ((ShelfModel) model).api.follow(id), new ResponseCallback<Bean<String>>() {
            @Override public void onSuccess(Bean<String> result) {
                // The event goes out only on code 200 with a non-null result, so other screens are
                // not told of a failed follow.
                if (result != null && result.getCode() == 200) {
                    // let other screens know the follow list changed
                    ViewUtils.postEvent(new EventMessage(108, id));
                }
                // The result is posted even when the code is not 200, so the view still sees the
                // failure message.
                followResult.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    @Override public void unfollow(String id) {
        ViewUtils.request(scope, ((ShelfModel) model).api.unfollow(id), new ResponseCallback<Bean<String>>() {
            @Override public void onSuccess(Bean<String> result) {
                // Same rule as follow: code 200 only, with a separate event code so listeners can
                // tell unfollow apart.
                if (result != null && result.getCode() == 200) {
                    // let other screens know the follow list changed
                    ViewUtils.postEvent(new EventMessage(109, id));
                }
                unfollowResult.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
