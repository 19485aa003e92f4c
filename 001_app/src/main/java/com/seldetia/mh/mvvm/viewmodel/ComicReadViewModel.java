package com.seldetia.mh.mvvm.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.mvvm.model.bean.ChapterDetails;
import com.melvitix.tool.base.BaseLiveData;
import com.melvitix.tool.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import core.comic.app.common.AppConfig;
import core.comic.app.mvvm.contract.ComicModel;
import core.comic.app.mvvm.contract.ComicReadContract;
import core.comic.app.mvvm.contract.ComicReadView;
import core.comic.app.mvvm.data.request.ViewUtils;
import core.comic.app.mvvm.model.ComicModelImpl;
import core.tool.lib.base.BaseModel;
import core.tool.lib.base.ResponseCallback;
import core.tool.lib.util.JsonUtils;

public class ComicReadViewModel extends BaseViewModel<ComicReadView, ComicModel> implements ComicReadContract {

    public BaseLiveData<Bean<ChapterDetails>> chapter;
    public BaseLiveData<Bean<ChapterDetails>> firstChapter;
    public BaseLiveData<Bean<ChapterDetails>> prevChapter;
    public BaseLiveData<Bean> chapterPages;

    @Override
    public void loadFirstChapter(String comicId, String chapterId) {
        String key = comicId + "" + chapterId;
        // Reuse a cached response; only successful responses are cached
        Bean cache = AppConfig.cache.get(key);
        if (cache != null) {
            firstChapter.post(JsonUtils.convert(cache, new TypeToken<Bean<ChapterDetails>>() {}));
        } else {
            ViewUtils.subscribe(lifecycleProvider, ((ComicModelImpl) model).api.getChapterDetails(comicId, chapterId), new ResponseCallback() {
                @Override
                public void onSuccess(Object result) {
                    Bean bean = (Bean) result;
                    if (bean.getCode() == 200) {
                        AppConfig.cache.put(key, bean);
                    }
                    firstChapter.post(JsonUtils.convert(bean, new TypeToken<Bean<ChapterDetails>>() {}));
                }

                @Override
                public void onError(Throwable error) {
                    view.onError(error);
                }
            });
        }
    }

    @Override
    public BaseModel createModel() {
        chapter = new BaseLiveData<>();
        chapter.observe(lifecycleOwner, bean -> runOnView(() -> view.onChapter(bean)));
        firstChapter = new BaseLiveData<>();
        firstChapter.observe(lifecycleOwner, bean -> runOnView(() -> view.onFirstChapter(bean)));
        prevChapter = new BaseLiveData<>();
        prevChapter.observe(lifecycleOwner, bean -> runOnView(() -> view.onPrevChapter(bean)));
        chapterPages = new BaseLiveData<>();
        chapterPages.observe(lifecycleOwner, bean -> runOnView(() -> view.onChapterPages(bean)));
        return new ComicModelImpl();
    }

    @Override
    public void loadChapter(String comicId, String chapterId) {
        String key = comicId + "" + chapterId;
        Bean cache = AppConfig.cache.get(key);
        if (cache != null) {
            chapter.post(JsonUtils.convert(cache, new TypeToken<Bean<ChapterDetails>>() {}));
        } else {
            ViewUtils.subscribe(lifecycleProvider, ((ComicModelImpl) model).api.getChapterDetails(comicId, chapterId), new ResponseCallback() {
                @Override
                public void onSuccess(Object result) {
                    Bean bean = (Bean) result;
                    if (bean.getCode() == 200) {
                        AppConfig.cache.put(key, bean);
                    }
                    chapter.post(JsonUtils.convert(bean, new TypeToken<Bean<ChapterDetails>>() {}));
                }

                @Override
                public void onError(Throwable error) {
                    view.onError(error);
                }
            });
        }
    }

    @Override
    public void loadPrevChapter(String comicId, String chapterId) {
        String key = comicId + "" + chapterId;
        Bean cache = AppConfig.cache.get(key);
        if (cache != null) {
            prevChapter.post(JsonUtils.convert(cache, new TypeToken<Bean<ChapterDetails>>() {}));
        } else {
            ViewUtils.subscribe(lifecycleProvider, ((ComicModelImpl) model).api.getChapterDetails(comicId, chapterId), new ResponseCallback() {
                @Override
                public void onSuccess(Object result) {
                    Bean bean = (Bean) result;
                    if (bean.getCode() == 200) {
                        AppConfig.cache.put(key, bean);
                    }
                    prevChapter.post(JsonUtils.convert(bean, new TypeToken<Bean<ChapterDetails>>() {}));
                }

                @Override
                public void onError(Throwable error) {
                    view.onError(error);
                }
            });
        }
    }
}
