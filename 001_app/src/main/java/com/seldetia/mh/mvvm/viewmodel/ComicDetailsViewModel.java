/*
 * Loads one comic's details and its chapter lists through ComicService, with two independent
 * requests feeding two LiveData fields. createModel creates comic and chapters, binds them to
 * view.onComic and view.onChapters through runTask, and returns the service, so loadComic and
 * loadChapters must only be called after createModel. The two loads share no state and can be
 * called separately. Any failure from either goes to view.onError without posting.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.callback.KeyValueListener;
import app.callback.ComicCallback;
import app.callback.EmptyMarker;
import app.helper.ViewModelHelper;
import api.ComicService;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

import java.util.List;

public class ComicDetailsViewModel extends BaseViewModel<ComicCallback, EmptyMarker> implements KeyValueListener {

    /**
     * Receives each details response posted by loadComic.
     */
    public BaseLiveData<Bean<Comic>> comic;
    /**
     * Receives each chapter list response for the id given to loadChapters.
     */
    public BaseLiveData<Bean<List<ChapterList>>> chapters;

    @Override
    public void loadComic(String id) {
        ViewModelHelper.execute(context, ((ComicService) model).api.getComic(id), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                comic.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public BaseModel createModel() {
        comic = new BaseLiveData<>();
        comic.observe(owner, bean -> runTask(() -> view.onComic(bean)));
        chapters = new BaseLiveData<>();
        chapters.observe(owner, bean -> runTask(() -> view.onChapters(bean)));
        return new ComicService();
    }

    @Override
    public void loadChapters(String id) {
        // Uses the same id-based pattern as loadComic but a separate endpoint and LiveData, so
        // calling it does not refresh the comic details.
        ViewModelHelper.execute(context, ((ComicService) model).api.getChapters(id), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                chapters.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }
}
