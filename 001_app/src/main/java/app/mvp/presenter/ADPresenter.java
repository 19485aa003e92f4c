/*
 * Fetches the ad list for a given type through AdService and forwards the result to the view.
 * createModel builds adResult and its observer, so it has to run before a loadAds response
 * arrives. A successful response is posted to adResult, whose observer hands it to view.onAds
 * through runTask. A failed request goes straight to view.onError2.
 */
package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.AD;
import com.melvitix.tool.bean.Bean;

import api.AdService;
import app.callback.AdListCallback;
import app.callback.ErrorMarker;
import app.callback.TextListener;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.ResultCallback;
import app.helper.ViewModelHelper;

import java.util.List;

/**
 * Presenter - 广告
 */
public class ADPresenter extends BaseViewModel<AdListCallback, ErrorMarker> implements TextListener {

    /**
     * Assigned only in createModel, so it is null before that call.
     */
    public BaseLiveData<Bean<List<AD>>> adResult;

    @Override
    public BaseModel createModel() {
        // 监听请求状态
        adResult = new BaseLiveData<>();
        adResult.observe(owner, data -> runTask(() -> view.onAds(data)));
        return new AdService();
    }

    @Override
    public void loadAds(String type) {
        // 获取广告
        ViewModelHelper.execute(context, ((AdService) model).api.getAds(type), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // Only the Bean type is checked at runtime; the List<AD> type argument is an
                // unchecked cast.
                Bean<List<AD>> bean = (Bean<List<AD>>) data;
                adResult.postValue(bean);
            }

            @Override
            public void onFailure(Throwable error) {
                view.onError2(error);
            }
        });
    }
}
