package app.mvp.presenter;

import com.seldetia.mh.mvvm.model.bean.Message;
import com.melvitix.tool.bean.Bean;

import app.callback.MessageListCallback;
import app.callback.PositionListener;
import app.callback.SessionMarker;
import api.UserTaskService;
import app.ui.base.BaseModel;
import app.ui.base.BaseViewModel;
import app.ui.base.ResultCallback;
import com.melvitix.tool.base.BaseLiveData;
import app.helper.ViewModelHelper;

import java.util.List;

/**
 * Loads one page of messages for the given position and sends it to view.onMessages.
 */
public class MessagePresenter extends BaseViewModel<MessageListCallback, SessionMarker> implements PositionListener {
    /**
     * This stays null until createModel runs, so loadMessages must not be called before that.
     */
    public BaseLiveData<Bean<List<Message>>> messageList;

    @Override
    public void loadMessages(int type) {
        UserTaskService model = (UserTaskService) this.model;
        // The type is sent to the API as given; this class does no range check.
        ViewModelHelper.execute(context, model.api.getMessages(type), new ResultCallback<Bean<List<Message>>>() {
            /**
             * 加载 完成
             *
             * @param result 结果
             */
            @Override
            public void onSuccess(Bean<List<Message>> result) {
                // The page replaces the previous value, and appending pages is up to the view.
                messageList.postValue(result);
            }

            /**
             * 处理异常
             *
             * @param error 错误
             */
            @Override
            public void onFailure(Throwable error) {
                view.onError(error);
            }
        });
    }

    /**
     * Create corresponding Model.
     */
    @Override
    public BaseModel createModel() {
        messageList = new BaseLiveData<>();
        messageList.observe(owner, bean -> runTask(() -> view.onMessages(bean)));
        return new UserTaskService();
    }
}
