/*
 * Loads chapter details for the current, previous and next chapter, looking first in a shared
 * cache in AppState and otherwise asking ComicService. The three load methods follow the same
 * steps but post to different holders: chapterResult, chapterPrevResult and chapterNextResult.
 * Their observers, set up in createModel, call onChapter, onPrevChapter and onNextChapter on the
 * view. The cache key is built the same way in all three, so a chapter fetched by any one of them
 * is served from cache to the others. createModel must run before any load, because the holders
 * are null until then.
 */
package app.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.seldetia.mh.mvvm.model.bean.ChapterDetails;
import com.melvitix.tool.bean.Bean;

import app.util.StrUtils;
import api.ComicService;
import app.state.AppState;
import app.callback.AccountListener;
import app.callback.ChapterDetailsCallback;
import app.callback.EmptyMarker;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.ResultCallback;
import app.util.JsonUtils;
import app.helper.ViewModelHelper;

/**
 * Presenter - 加载章节详情
 */
public class ChapterPresenter extends BaseViewModel<ChapterDetailsCallback, EmptyMarker>
        implements AccountListener {

    public BaseLiveData<Bean<ChapterDetails>> chapterResult;
    public BaseLiveData<Bean<ChapterDetails>> chapterPrevResult;
    public BaseLiveData<Bean<ChapterDetails>> chapterNextResult;
    public BaseLiveData<Bean> chapterReadResult;

    @Override
    public BaseModel createModel() {
        // 监听请求状态
        chapterResult = new BaseLiveData<>();
        chapterResult.observe(owner, data -> runTask(() -> view.onChapter(data)));
        chapterPrevResult = new BaseLiveData<>();
        chapterPrevResult.observe(owner, data -> runTask(() -> view.onPrevChapter(data)));
        chapterNextResult = new BaseLiveData<>();
        chapterNextResult.observe(owner, data -> runTask(() -> view.onNextChapter(data)));
        chapterReadResult = new BaseLiveData<>();
        chapterReadResult.observe(owner, data -> runTask(() -> view.onSaved(data)));
        return new ComicService();
    }

    @Override
    public void loadChapter(String workId, String chapterId) {
        // 获取单个章节页面，优先读缓存
        String key = StrUtils.join(workId, "", chapterId);
        // For example, once loadNextChapter(w, c) has stored a 200 response, a later
        // loadChapter(w, c) finds it here and makes no request.
        Bean bean = AppState.chapterCache.get(key);
        // A cache hit posts straight from this call without a network request, and nothing here
        // refreshes an entry once it is cached.
        if (bean != null) {
            // The stored raw Bean is converted again to Bean<ChapterDetails> on each hit, through
            // an anonymous TypeToken of the same type as ChapterSingleToken.
            chapterResult.postValue(JsonUtils.convertObjectByType(bean, new TypeToken<Bean<ChapterDetails>>() {}));
        } else {
            ViewModelHelper.execute(context, ((ComicService) model).api.getChapterDetail(workId, chapterId), new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    Bean bean = (Bean) data;
                    // Only responses with code 200 are cached. Any other code is still posted to
                    // the view but not stored, so the next call for the same chapter goes to the
                    // network again.
                    if (bean.getCode() == 200) {
                        AppState.chapterCache.put(key, bean);
                    }
                    // The raw Bean from the service is converted to Bean<ChapterDetails> before
                    // posting, the same shape the cache-hit branch produces.
                    chapterResult.postValue(JsonUtils.convertObjectByType(bean, new ChapterSingleToken()));
                }

                @Override
                public void onFailure(Throwable error) {
                    // Request failures touch neither the cache nor chapterResult and go to
                    // view.onError.
                    view.onError(error);
                }
            });
        }
    }

    @Override
    public void loadPrevChapter(String workId, String chapterId) {
        // 获取单个章节页面，优先读缓存
        String key = StrUtils.join(workId, "", chapterId);
        Bean bean = AppState.chapterCache.get(key);
        if (bean != null) {
            chapterPrevResult.postValue(JsonUtils.convertObjectByType(bean, new TypeToken<Bean<ChapterDetails>>() {}));
        } else {
            ViewModelHelper.execute(context, ((ComicService) model).api.getChapterDetail(workId, chapterId), new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    Bean bean = (Bean) data;
                    // Same caching rule as loadChapter: only code 200 is stored, under the key
                    // shared with the other loaders.
                    if (bean.getCode() == 200) {
                        AppState.chapterCache.put(key, bean);
                    }
                    chapterPrevResult.postValue(JsonUtils.convertObjectByType(bean, new ChapterPageToken()));
                }

                @Override
                public void onFailure(Throwable error) {
                    view.onError(error);
                }
            });
        }
    }

    @Override
    public void loadNextChapter(String workId, String chapterId) {
        // 获取单个章节页面，优先读缓存
        String key = StrUtils.join(workId, "", chapterId);
        Bean bean = AppState.chapterCache.get(key);
        if (bean != null) {
            chapterNextResult.postValue(JsonUtils.convertObjectByType(bean, new TypeToken<Bean<ChapterDetails>>() {}));
        } else {
            ViewModelHelper.execute(context, ((ComicService) model).api.getChapterDetail(workId, chapterId), new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    Bean bean = (Bean) data;
                    // Same rule again; a stored next chapter later serves loadChapter for that key
                    // without a request.
                    if (bean.getCode() == 200) {
                        AppState.chapterCache.put(key, bean);
                    }
                    chapterNextResult.postValue(JsonUtils.convertObjectByType(bean, new ChapterNextToken()));
                }

                @Override
                public void onFailure(Throwable error) {
                    view.onError(error);
                }
            });
        }
    }
}
