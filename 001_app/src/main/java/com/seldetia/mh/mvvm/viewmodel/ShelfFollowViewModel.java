/*
 * Follows and unfollows an item by id through ComicShelfService and tells both the view and the
 * rest of the app. createModel sets up followResult and unfollowResult with observers that forward
 * a posted Bean to view.onFollowResult or view.onUnfollowResult via runTask. On a non-null reply
 * with code 200, each method also posts an event through ViewModelHelper.postEvent before posting
 * to its holder. Failures go to view.showError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.TagMarker;
import app.comic.core.mvvm.contract.ShelfFollowPresenter;
import app.comic.core.mvvm.contract.ShelfFollowView;
import api.ComicShelfService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;
import app.model.Pair;

public class ShelfFollowViewModel extends BaseViewModel<ShelfFollowView, TagMarker> implements ShelfFollowPresenter {
    public BaseLiveData<Bean<String>> followResult;
    public BaseLiveData<Bean<String>> unfollowResult;

    @Override public BaseModel createModel() {
        followResult = new BaseLiveData<>();
        followResult.observe(owner, bean -> runTask(() -> view.onFollowResult(bean)));
        unfollowResult = new BaseLiveData<>();
        unfollowResult.observe(owner, bean -> runTask(() -> view.onUnfollowResult(bean)));
        return new ComicShelfService();
    }

    @Override public void follow(String id) {
        ViewModelHelper.execute(context, ((ComicShelfService) model).api.follow(id), new ResultCallback<Bean<String>>() {
            @Override public void onSuccess(Bean<String> result) {
                // The event needs a non-null reply with code 200. For example, a reply with code
                // 500 skips the event but still reaches followResult, so the view sees the failed
                // result. The event pairs 108 with the followed id.
                if (result != null && result.getCode() == 200) {
                    // let other screens know the follow list changed
                    ViewModelHelper.postEvent(new Pair(108, id));
                }
                // The null check above does not guard this line, so a null reply is posted too.
                followResult.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }

    @Override public void unfollow(String id) {
        ViewModelHelper.execute(context, ((ComicShelfService) model).api.unfollow(id), new ResultCallback<Bean<String>>() {
            @Override public void onSuccess(Bean<String> result) {
                // Same check as in follow, but the event pairs 109 with the id, so listeners can
                // tell an unfollow from a follow.
                if (result != null && result.getCode() == 200) {
                    // let other screens know the follow list changed
                    ViewModelHelper.postEvent(new Pair(109, id));
                }
                unfollowResult.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
