package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.Comic;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.mvvm.contract.ComicListView;
import core.comic.app.mvvm.contract.ComicModel;
import core.comic.app.mvvm.contract.ListViewModel;
import core.comic.app.mvvm.data.request.ViewUtils;
import core.comic.app.mvvm.model.ComicModelImpl;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;

import java.util.List;

public class ComicLikeViewModel extends BaseViewModel<ComicListView, ComicModel> implements ListViewModel {

    public BaseLiveData<Bean<List<Comic>>> likedComics;

    @Override
    public BaseModel createModel() {
        likedComics = new BaseLiveData<>();
        likedComics.observe(lifecycleOwner, bean -> runOnView(() -> view.onLikedComics(bean)));
        return new ComicModelImpl();
    }

    @Override
    public void loadLikedComics() {
        ViewUtils.subscribe(lifecycleProvider, ((ComicModelImpl) model).api.getLikedComics(), new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                Bean bean = (Bean) result;
                likedComics.post(bean);
            }

            @Override
            public void onError(Throwable error) {
                view.onError(error);
            }
        });
    }
}
