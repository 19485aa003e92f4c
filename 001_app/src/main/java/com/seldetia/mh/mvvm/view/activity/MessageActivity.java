/*
 * Shows a message list: on start it asks MessagePresenter for messages with the argument 4 and
 * gives the result to a MessageAdapter. Only a non-null response with code 200 and data replaces
 * the list; other responses and errors leave it unchanged.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.mh.R;
import com.seldetia.mh.mvvm.model.bean.Message;
import com.melvitix.tool.bean.Bean;

import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.ui.binding.ListBaseBinding;
import app.callback.MessageListCallback;
import app.callback.PositionListener;
import app.list.adapter.MessageAdapter;
import app.mvp.presenter.MessagePresenter;
import app.ui.base.BaseBindingActivity;

import java.util.List;

public class MessageActivity extends BaseBindingActivity<ListBaseBinding> implements MessageListCallback {

    public MessageAdapter messageAdapter;
    public PositionListener messagePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        BarUtils.fitStatusBar(activity, binding.frameContainer);
        setDarkStatusBar(true);
        messagePresenter = ViewModelHelper.getViewModel(this, MessagePresenter.class);
        messageAdapter = new MessageAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(messageAdapter);
        messagePresenter.loadMessages(4);
    }

    @Override
    public void initData() {
        binding.imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The icon with this id closes the screen.
        if (v.getId() == R.id.id_icon_switch) {
            finish();
        }
    }

    @Override
    public void onMessages(Bean<List<Message>> messages) {
        if (messages != null && messages.getCode() == 200 && messages.getData() != null) {
            messageAdapter.setData(messages.getData());
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
