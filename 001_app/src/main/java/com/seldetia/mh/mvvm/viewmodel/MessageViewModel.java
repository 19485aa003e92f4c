/*
 * Fetches paged system and interaction messages and marks single messages as read, each through
 * MessageModel's api. createModel creates three BaseLiveData holders, one per call, and attaches
 * an observer to each that passes the posted Bean to its own view method through runTask. Every
 * request goes through ViewModelHelper.execute with context. A success is posted to the holder for
 * that call, and a failure is sent to view.showError without touching any holder.
 */
package com.seldetia.mh.mvvm.viewmodel;

import com.seldetia.mh.mvvm.model.bean.message.InteractMessage;
import com.seldetia.mh.mvvm.model.bean.message.MessageList;
import com.seldetia.mh.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tool.base.BaseLiveData;
import app.ui.base.BaseViewModel;
import com.melvitix.tool.bean.Bean;

import app.comic.core.mvvm.contract.MessageContract;
import app.comic.core.mvvm.contract.MessagePresenter;
import app.comic.core.mvvm.contract.MessageView;
import app.comic.core.mvvm.model.MessageModel;
import app.helper.ViewModelHelper;
import app.ui.base.BaseModel;
import app.ui.base.ResultCallback;

public class MessageViewModel extends BaseViewModel<MessageView, MessageContract> implements MessagePresenter {
    public BaseLiveData<Bean<MessageList<SystemMessage>>> systemMessageList;
    public BaseLiveData<Bean<MessageList<InteractMessage>>> interactMessageList;
    public BaseLiveData<Bean<Object>> readResult;

    /**
     * Returns the MessageModel that each request method casts model to; returning another type
     * would make those casts throw ClassCastException.
     */
    @Override public BaseModel createModel() {
        systemMessageList = new BaseLiveData<>();
        systemMessageList.observe(owner, bean -> runTask(() -> view.onSystemMessages(bean)));
        interactMessageList = new BaseLiveData<>();
        interactMessageList.observe(owner, bean -> runTask(() -> view.onInteractMessages(bean)));
        readResult = new BaseLiveData<>();
        readResult.observe(owner, bean -> runTask(() -> view.onReadMessage(bean)));
        return new MessageModel();
    }

    /**
     * No range check happens here: page and pageSize go to the api exactly as given.
     */
    @Override public void loadSystemMessages(int page, int pageSize) {
        ViewModelHelper.execute(context, ((MessageModel) model).api.getSystemMessages(page, pageSize), new ResultCallback<Bean<MessageList<SystemMessage>>>() {
            @Override public void onSuccess(Bean<MessageList<SystemMessage>> result) {
                systemMessageList.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }

    /**
     * Same flow as loadSystemMessages, but the result lands in interactMessageList and so reaches
     * view.onInteractMessages.
     */
    @Override public void loadInteractMessages(int page, int pageSize) {
        ViewModelHelper.execute(context, ((MessageModel) model).api.getInteractMessages(page, pageSize), new ResultCallback<Bean<MessageList<InteractMessage>>>() {
            @Override public void onSuccess(Bean<MessageList<InteractMessage>> result) {
                interactMessageList.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }

    /**
     * messageId is sent as given, with no null or empty check. The reply is a Bean with an untyped
     * payload that is only relayed through readResult to view.onReadMessage.
     */
    @Override public void readMessage(String messageId) {
        ViewModelHelper.execute(context, ((MessageModel) model).api.readMessage(messageId), new ResultCallback<Bean<Object>>() {
            @Override public void onSuccess(Bean<Object> result) {
                readResult.postValue(result);
            }

            @Override public void onFailure(Throwable e) {
                view.showError(e);
            }
        });
    }
}
