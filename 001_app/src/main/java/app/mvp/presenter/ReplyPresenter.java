package app.mvp.presenter;

import com.melvitix.tool.bean.Bean;

import app.callback.SearchListener;
import app.callback.TagMarker;
import app.callback.TextCallback;
import api.ComicShelfService;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import app.ui.base.ResultCallback;
import com.melvitix.tool.base.BaseLiveData;
import app.helper.ViewModelHelper;

/**
 * unfollow and follow both return string beans but reach the view through different callbacks.
 */
public class ReplyPresenter extends BaseViewModel<TextCallback, TagMarker> implements SearchListener {
    /**
     * Both fields stay null until createModel runs.
     */
    public BaseLiveData<Bean<String>> followResult, unfollowResult;


    @Override
    public void unfollow(String workId) {
        ComicShelfService model = (ComicShelfService) this.model;
        // The unfollow result feeds unfollowResult, which the view receives as onUnfollowed.
        ViewModelHelper.execute(context, model.api.unfollow(workId), new ResultCallback<Bean<String>>() {
            /**
             * 加载 完成
             *
             * @param result 结果
             */
            @Override
            public void onSuccess(Bean<String> result) {
                unfollowResult.postValue(result);
            }

            /**
             * 处理异常
             *
             * @param error 错误
             */
            @Override
            public void onFailure(Throwable error) {
                view.onError2(error);
            }
        });
    }

    /**
     * Create corresponding Model.
     */
    @Override
    public BaseModel createModel() {
        followResult = new BaseLiveData<>();
        // The follow result goes to onFollowed.
        followResult.observe(owner, bean -> runTask(() -> view.onFollowed(bean)));
        unfollowResult = new BaseLiveData<>();
        unfollowResult.observe(owner, bean -> runTask(() -> view.onUnfollowed(bean)));
        return new ComicShelfService();
    }


    @Override
    public void follow(String workId) {
        ComicShelfService model = (ComicShelfService) this.model;
        // Each call sends the workId once; there is no deduplication.
        ViewModelHelper.execute(context, model.api.follow(workId), new ResultCallback<Bean<String>>() {
            /**
             * 加载 完成
             *
             * @param result 结果
             */
            @Override
            public void onSuccess(Bean<String> result) {
                followResult.postValue(result);
            }

            /**
             * 处理异常
             *
             * @param error 错误
             */
            @Override
            public void onFailure(Throwable error) {
                view.onError2(error);
            }
        });
    }
}
