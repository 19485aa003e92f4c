/*
 * Fetches the list of liked comics, which takes no arguments, and delivers it to the view.
 * createModel creates likedComics, subscribes view.onLikedComics through runTask, and returns
 * ComicService. loadLikedComics posts each response into likedComics and sends failures to
 * view.onError.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Comic;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.ComicListCallback;
import app.callback.EmptyMarker;
import app.callback.RetryListener;
import app.helper.ViewModelHelper;
import api.ComicService;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

import java.util.List;

public class ComicLikeViewModel extends BaseViewModel<ComicListCallback, EmptyMarker> implements RetryListener {

    public BaseLiveData<Bean<List<Comic>>> likedComics;

    @Override
    public BaseModel createModel() {
        likedComics = new BaseLiveData<>();
        likedComics.observe(owner, bean -> runTask(() -> view.onLikedComics(bean)));
        return new ComicService();
    }

    @Override
    public void loadLikedComics() {
        // Calling this again posts the new response into the same LiveData, replacing the previous
        // value.
        ViewModelHelper.execute(context, ((ComicService) model).api.getLikedComics(), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                likedComics.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
