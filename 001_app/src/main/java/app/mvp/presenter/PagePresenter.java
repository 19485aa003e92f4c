/*
 * Loads pages from getMyComics and sends batch unfollow requests, both through ComicShelfService.
 * Each success is posted to its own LiveData field, pageResult or unfollowResult, and the
 * observers from createModel call the view inside runTask. Failures from both requests go directly
 * to view.onError2. createModel must run first, since it is the only place the two fields are
 * assigned.
 */
package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.bean.Bean;

import app.callback.PageCallback;
import app.callback.SizeListener;
import app.callback.TagMarker;
import api.ComicShelfService;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import app.ui.base.ResultCallback;
import com.melvitix.tool.base.BaseLiveData;
import app.helper.ViewModelHelper;

public class PagePresenter extends BaseViewModel<PageCallback, TagMarker> implements SizeListener {
    public BaseLiveData<Bean<Page>> pageResult;
    public BaseLiveData<Bean<String>> unfollowResult;

    /**
     * Create corresponding Model.
     */
    @Override
    public BaseModel createModel() {
        pageResult = new BaseLiveData<>();
        pageResult.observe(owner, bean -> runTask(() -> view.onPage(bean)));
        unfollowResult = new BaseLiveData<>();
        unfollowResult.observe(owner, bean -> runTask(() -> view.onUnfollowed(bean)));
        return new ComicShelfService();
    }


    @Override
    public void loadCollectionPage(int page, int limit) {
        // The cast holds because createModel returns a ComicShelfService.
        ComicShelfService model = (ComicShelfService) this.model;
        // page and limit go to getMyComics unchanged; no bounds are checked here.
        ViewModelHelper.execute(context, model.api.getMyComics(page, limit), new ResultCallback<Bean<Page>>() {
            @Override
            public void onSuccess(Bean<Page> result) {
                pageResult.postValue(result);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError2(error);
            }
        });
    }

    @Override
    public void batchUnfollow(String workIds) {
        // workIds is one string passed unchanged, so any format it needs is left to the caller.
        ComicShelfService model = (ComicShelfService) this.model;
        // The unfollow result is sent to view.onUnfollowed, not to onPage.
        ViewModelHelper.execute(context, model.api.batchUnfollow(workIds), new ResultCallback<Bean<String>>() {
            @Override
            public void onSuccess(Bean<String> result) {
                unfollowResult.postValue(result);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError2(error);
            }
        });
    }
}
