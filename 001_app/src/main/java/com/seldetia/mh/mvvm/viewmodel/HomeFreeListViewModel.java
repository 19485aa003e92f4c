/*
 * Pages through the free comics list via HomeService's getFreeBooks. createModel creates
 * freeComics, binds it to view.onPageLoadedAlt through runTask, and returns the service.
 * loadFreeComics then posts each response Bean into freeComics and routes failures to
 * view.onError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Page;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.PageResultCallback;
import app.callback.RangeListener;
import app.callback.TrackMarker;
import app.helper.ViewModelHelper;
import api.HomeService;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class HomeFreeListViewModel extends BaseViewModel<PageResultCallback, TrackMarker> implements RangeListener {

    public BaseLiveData<Bean<Page>> freeComics;

    @Override
    public BaseModel createModel() {
        freeComics = new BaseLiveData<>();
        freeComics.observe(owner, bean -> runTask(() -> view.onPageLoadedAlt(bean)));
        return new HomeService();
    }

    @Override
    public void loadFreeComics(int page, int pageSize) {
        // page and pageSize pass straight through to getFreeBooks. Every page arrives at the same
        // LiveData, each one replacing the one before.
        ViewModelHelper.execute(context, ((HomeService) model).api.getFreeBooks(page, pageSize), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                freeComics.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
