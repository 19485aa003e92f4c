/*
 * Pages through a collection and updates a collection entry through ComicShelfService. createModel
 * creates collectionPage and collectionResult and observes each, so a posted Bean reaches
 * view.onCollectionPage or view.onCollectionResult via runTask. Each request runs through
 * ViewModelHelper.execute. A success is posted to its holder and a failure goes to view.showError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.SizeListener;
import app.callback.PageCallback;
import app.callback.TagMarker;
import api.ComicShelfService;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class ShelfCollectionViewModel extends BaseViewModel<PageCallback, TagMarker> implements SizeListener {
    public BaseLiveData<Bean<Page>> collectionPage;
    public BaseLiveData<Bean<String>> collectionResult;

    @Override public BaseModel createModel() {
        collectionPage = new BaseLiveData<>();
        collectionPage.observe(owner, bean -> runTask(() -> view.onCollectionPage(bean)));
        collectionResult = new BaseLiveData<>();
        collectionResult.observe(owner, bean -> runTask(() -> view.onCollectionResult(bean)));
        return new ComicShelfService();
    }

    /**
     * The reply is posted whatever its code, so the view has to check the Bean itself. Unlike
     * ShelfFollowViewModel, no app-wide event is posted here.
     */
    @Override public void updateCollection(String id) {
        ViewModelHelper.execute(context, ((ComicShelfService) model).api.updateCollection(id), new ResultCallback<Bean<String>>() {
            @Override public void onSuccess(Bean<String> result) {
                collectionResult.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }

    /**
     * page and pageSize are forwarded unchanged. Each call posts one Page, and no merging of pages
     * happens here.
     */
    @Override public void loadCollectionPage(int page, int pageSize) {
        ViewModelHelper.execute(context, ((ComicShelfService) model).api.getCollectionPage(page, pageSize), new ResultCallback<Bean<Page>>() {
            @Override public void onSuccess(Bean<Page> result) {
                collectionPage.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
