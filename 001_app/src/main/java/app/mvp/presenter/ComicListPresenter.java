/*
 * Fetches the liked comic list through ComicService and hands it to the view. createModel creates
 * comicListResult and the observer that calls view.onComics, so it must run before loadLikedComics
 * completes. The response is posted as it is with no code check, and a failed request goes to
 * view.onError2.
 */
package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.Comic;
import com.melvitix.tool.bean.Bean;

import api.ComicService;
import app.callback.ComicListCallback;
import app.callback.EmptyMarker;
import app.callback.RetryListener;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

import java.util.List;

/**
 * Presenter - 漫画列表
 */
public class ComicListPresenter extends BaseViewModel<ComicListCallback, EmptyMarker> implements RetryListener {

    public BaseLiveData<Bean<List<Comic>>> comicListResult;

    @Override
    public BaseModel createModel() {
        // 监听请求状态
        comicListResult = new BaseLiveData<>();
        comicListResult.observe(owner, data -> runTask(() -> view.onComics(data)));
        return new ComicService();
    }

    @Override
    public void loadLikedComics() {
        // 获取漫画列表
        ViewModelHelper.execute(context, ((ComicService) model).api.getLikedComics(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // This is an unchecked generic cast: only the Bean type itself is verified at
                // runtime.
                Bean<List<Comic>> bean = (Bean<List<Comic>>) data;
                comicListResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError2(error);
            }
        });
    }
}
