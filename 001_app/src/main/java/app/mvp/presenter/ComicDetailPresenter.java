/*
 * Loads a comic's details and its chapter list for a given workId through ComicService. The two
 * requests are independent: loadComic posts to comicResult and loadChapters posts to
 * chaptersResult. The observers set up in createModel route these to view.onComic and
 * view.onChapters, and nothing here fixes which result comes first. Neither method checks the
 * response code, and both send request failures to view.onError2. createModel must run first,
 * because both holders are null until it does.
 */
package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.ChapterList;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.melvitix.tool.bean.Bean;

import api.ComicService;
import app.callback.ComicCallback;
import app.callback.EmptyMarker;
import app.callback.KeyValueListener;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

import java.util.List;

/**
 * Presenter - 漫画详情
 */
public class ComicDetailPresenter extends BaseViewModel<ComicCallback, EmptyMarker> implements KeyValueListener {

    public BaseLiveData<Bean<Comic>> comicResult;
    public BaseLiveData<Bean<List<ChapterList>>> chaptersResult;

    @Override
    public BaseModel createModel() {
        // 监听请求状态
        comicResult = new BaseLiveData<>();
        comicResult.observe(owner, data -> runTask(() -> view.onComic(data)));
        chaptersResult = new BaseLiveData<>();
        chaptersResult.observe(owner, data -> runTask(() -> view.onChapters(data)));
        return new ComicService();
    }

    @Override
    public void loadComic(String workId) {
        // 获取漫画详情
        ViewModelHelper.execute(context, ((ComicService) model).api.getComicDetail(workId), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // Only Bean is checked at runtime by this cast; the Comic type argument is
                // unchecked.
                Bean<Comic> bean = (Bean<Comic>) data;
                comicResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError2(error);
            }
        });
    }

    @Override
    public void loadChapters(String workId) {
        // 获取话列表
        ViewModelHelper.execute(context, ((ComicService) model).api.getChapterList(workId), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The List<ChapterList> element type is not checked here, so a mismatch would only
                // show where the items are read.
                Bean<List<ChapterList>> bean = (Bean<List<ChapterList>>) data;
                chaptersResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError2(error);
            }
        });
    }
}
