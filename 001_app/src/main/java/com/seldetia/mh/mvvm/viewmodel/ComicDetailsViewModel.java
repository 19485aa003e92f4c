package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.ComicDetailsContract;
import core.comic.app.mvvm.contract.ComicDetailsView;
import core.comic.app.mvvm.contract.ComicModel;
import core.comic.app.mvvm.data.request.ViewUtils;
import core.comic.app.mvvm.model.ComicModelImpl;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

import java.util.List;

public class ComicDetailsViewModel extends BaseViewModel<ComicDetailsView, ComicModel> implements ComicDetailsContract {

    public BaseLiveData<Bean<Comic>> comic;
    public BaseLiveData<Bean<List<ChapterList>>> chapters;

    @Override
    public void loadComic(String id) {
        ViewUtils.subscribe(lifecycleProvider, ((ComicModelImpl) model).api.getComic(id), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                comic.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }

    @Override
    public BaseModel createModel() {
        comic = new BaseLiveData<>();
        comic.observe(lifecycleOwner, bean -> runOnView(() -> view.onComic(bean)));
        chapters = new BaseLiveData<>();
        chapters.observe(lifecycleOwner, bean -> runOnView(() -> view.onChapters(bean)));
        return new ComicModelImpl();
    }

    @Override
    public void loadChapters(String id) {
        ViewUtils.subscribe(lifecycleProvider, ((ComicModelImpl) model).api.getChapters(id), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                chapters.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }
}
