/*
 * Loads chapter details for a reader and keeps them in AppState.chapterCache, keyed by comic id
 * followed by chapter id. loadChapter, loadFirstChapter and loadPrevChapter follow one pattern:
 * check the cache, and on a miss request getChapterDetails, cache a code-200 response, then
 * convert the Bean to Bean<ChapterDetails> and post it. They differ only in which LiveData they
 * post to, so the view can tell current, first and previous chapters apart through separate
 * callbacks. createModel must run first, because it creates the four LiveData fields and binds
 * them to the view.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.mvvm.model.bean.ChapterDetails;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.state.AppState;
import app.callback.EmptyMarker;
import app.callback.AccountListener;
import app.callback.ChapterDetailsCallback;
import app.helper.ViewModelHelper;
import api.ComicService;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;
import app.util.JsonUtils;

public class ComicReadViewModel extends BaseViewModel<ChapterDetailsCallback, EmptyMarker> implements AccountListener {

    public BaseLiveData<Bean<ChapterDetails>> chapter;
    public BaseLiveData<Bean<ChapterDetails>> firstChapter;
    public BaseLiveData<Bean<ChapterDetails>> prevChapter;
    public BaseLiveData<Bean> chapterPages;

    @Override
    public void loadFirstChapter(String comicId, String chapterId) {
        // For comicId "12" and chapterId "34" the key is "1234". All three load methods build the
        // key the same way, so a chapter cached by one of them is served from the cache to the
        // others.
        String key = comicId + "" + chapterId;
        // Reuse a cached response; only successful responses are cached
        Bean cache = AppState.chapterCache.get(key);
        if (cache != null) {
            // Cached entries are stored as a raw Bean, so they go through the same TypeToken
            // conversion as a network result before posting.
            firstChapter.postValue(JsonUtils.convertObjectByType(cache, new TypeToken<Bean<ChapterDetails>>() {}));
        } else {
            ViewModelHelper.execute(context, ((ComicService) model).api.getChapterDetails(comicId, chapterId), new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    Bean bean = (Bean) result;
                    // Any code other than 200 is still converted and posted so the view can react
                    // to it. It is not stored, though, so the next call for this key asks the
                    // server again.
                    if (bean.getCode() == 200) {
                        AppState.chapterCache.put(key, bean);
                    }
                    firstChapter.postValue(JsonUtils.convertObjectByType(bean, new TypeToken<Bean<ChapterDetails>>() {}));
                }

                @Override
                public void onFailure(Throwable error) {
                    // Network failures are neither cached nor posted to firstChapter; the view
                    // learns of them only through onError.
                    view.onError(error);
                }
            });
        }
    }

    @Override
    public BaseModel createModel() {
        chapter = new BaseLiveData<>();
        chapter.observe(owner, bean -> runTask(() -> view.onChapter(bean)));
        firstChapter = new BaseLiveData<>();
        firstChapter.observe(owner, bean -> runTask(() -> view.onFirstChapter(bean)));
        prevChapter = new BaseLiveData<>();
        prevChapter.observe(owner, bean -> runTask(() -> view.onPrevChapter(bean)));
        chapterPages = new BaseLiveData<>();
        chapterPages.observe(owner, bean -> runTask(() -> view.onChapterPages(bean)));
        return new ComicService();
    }

    @Override
    public void loadChapter(String comicId, String chapterId) {
        String key = comicId + "" + chapterId;
        Bean cache = AppState.chapterCache.get(key);
        if (cache != null) {
            chapter.postValue(JsonUtils.convertObjectByType(cache, new TypeToken<Bean<ChapterDetails>>() {}));
        } else {
            ViewModelHelper.execute(context, ((ComicService) model).api.getChapterDetails(comicId, chapterId), new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    Bean bean = (Bean) result;
                    if (bean.getCode() == 200) {
                        AppState.chapterCache.put(key, bean);
                    }
                    chapter.postValue(JsonUtils.convertObjectByType(bean, new TypeToken<Bean<ChapterDetails>>() {}));
                }

                @Override
                public void onFailure(Throwable error) {
                    view.onError(error);
                }
            });
        }
    }

    @Override
    public void loadPrevChapter(String comicId, String chapterId) {
        // Follows the same cache-then-fetch steps as loadFirstChapter, except that it posts to
        // prevChapter, so the view handles the result in onPrevChapter.
        String key = comicId + "" + chapterId;
        Bean cache = AppState.chapterCache.get(key);
        if (cache != null) {
            prevChapter.postValue(JsonUtils.convertObjectByType(cache, new TypeToken<Bean<ChapterDetails>>() {}));
        } else {
            ViewModelHelper.execute(context, ((ComicService) model).api.getChapterDetails(comicId, chapterId), new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    Bean bean = (Bean) result;
                    if (bean.getCode() == 200) {
                        AppState.chapterCache.put(key, bean);
                    }
                    prevChapter.postValue(JsonUtils.convertObjectByType(bean, new TypeToken<Bean<ChapterDetails>>() {}));
                }

                @Override
                public void onFailure(Throwable error) {
                    view.onError(error);
                }
            });
        }
    }
}
