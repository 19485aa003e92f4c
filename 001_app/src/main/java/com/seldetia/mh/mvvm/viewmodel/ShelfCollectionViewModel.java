package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.comic.core.mvvm.contract.ShelfCollectionPresenter;
import app.comic.core.mvvm.contract.ShelfCollectionView;
import app.comic.core.mvvm.contract.ShelfContract;
import app.comic.core.mvvm.model.ShelfModel;
import app.comic.core.mvvm.support.util.ViewUtils;
import app.tool.core.base.BaseModel;
import app.tool.core.base.ResponseCallback;

public class ShelfCollectionViewModel extends BaseViewModel<ShelfCollectionView, ShelfContract> implements ShelfCollectionPresenter {
    public BaseLiveData<Bean<Page>> collectionPage;
    /**
     * The update result and the page load use separate streams, so toggling one item does not
     * replace the page the view shows.
     */
    public BaseLiveData<Bean<String>> collectionResult;

    @Override public BaseModel createModel() {
        collectionPage = new BaseLiveData<>();
        collectionPage.observe(owner, bean -> runOnView(() -> view.onCollectionPage(bean)));
        collectionResult = new BaseLiveData<>();
        collectionResult.observe(owner, bean -> runOnView(() -> view.onCollectionResult(bean)));
        return new ShelfModel();
    }

    /**
     * The page is not reloaded after an update; the view must ask for it again.
     */
    @Override public void updateCollection(String id) {
        ViewUtils.request(scope, ((ShelfModel) model).api.updateCollection(id), new ResponseCallback<Bean<String>>() {
            @Override public void onSuccess(Bean<String> result) {
                collectionResult.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    @Override public void loadCollectionPage(int page, int pageSize) {
        ViewUtils.request(scope, ((ShelfModel) model).api.getCollectionPage(page, pageSize), new ResponseCallback<Bean<Page>>() {
            @Override public void onSuccess(Bean<Page> result) {
                collectionPage.postData(result);
            }

            @Override public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }
}
