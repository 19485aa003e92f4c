package com.seldetia.mh.mvvm.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.mh.R;
import app.state.AppState;
import com.seldetia.mh.databinding.FragmentMessageInteractBinding;
import com.seldetia.mh.mvvm.contract.MessagePresenter;
import com.seldetia.mh.mvvm.contract.MessageView;
import com.seldetia.mh.mvvm.model.bean.message.InteractMessage;
import com.seldetia.mh.mvvm.model.bean.message.MessageList;
import com.seldetia.mh.mvvm.model.bean.message.SystemMessage;
import com.seldetia.mh.mvvm.view.activity.MessageActivity.InteractPage;
import com.seldetia.mh.mvvm.view.adapter.MessageInteractAdapter;
import app.helper.ViewModelHelper;
import com.seldetia.mh.mvvm.viewmodel.MessageViewModel;
import app.ui.base.BaseBindingFragment;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;

public class MessageInteractFragment extends BaseBindingFragment<FragmentMessageInteractBinding> implements MessageView {

    public MessagePresenter messagePresenter;
    public MessageInteractAdapter messageAdapter;

    public int page;
    public int unreadCount;

    public UnreadListener unreadListener;

    public void setUnreadListener(UnreadListener unreadListener) {
        this.unreadListener = unreadListener;
    }

    // Receives the unread count; the hosting activity's page implements it.
    public interface UnreadListener {
    }

    /**
     * Call only after initView, because the adapter is created there. This resets the local count
     * to 0 and notifies the listener.
     */
    public void clearUnread() {
        messageAdapter.markAllRead();

        unreadCount = 0;
        if (unreadListener != null) {
            ((InteractPage) unreadListener).onUnreadChanged(unreadCount);
        }
    }

    @Override
    public void initView() {
        messagePresenter = ViewModelHelper.getViewModel(this, MessageViewModel.class);
        messageAdapter = new MessageInteractAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(messageAdapter);

        // Pages start at 1. Page 1 replaces the list; later pages append to it.
        page = 1;
        messagePresenter.loadInteractMessages(page, AppState.pageSize);
    }

    @Override
    public void initData() {
        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setLoadMoreEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.RefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                messagePresenter.loadInteractMessages(page, AppState.pageSize);
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the response arrives and is not rolled back if
                // the request fails.
                page++;
                messagePresenter.loadInteractMessages(page, AppState.pageSize);
            }
        });

        messageAdapter.setItemClickListener(new MessageInteractAdapter.ItemClickListener() {
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_interact;
    }

    @Override
    public void onInteractLoaded(Bean<MessageList<InteractMessage>> response) {
        // Responses that are not 200 are ignored, so the list and unread count stay as they were.
        if (response != null && response.getCode() == 200) {
            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                if (page == 1) {
                    messageAdapter.setData(response.getData().getList());
                } else {
                    messageAdapter.addData(response.getData().getList());
                }
                binding.emptyView.setVisibility(View.GONE);
                // The unread count is taken from each non-empty response, so the latest page sets
                // it.
                unreadCount = response.getData().getUnread();
                if (unreadListener != null) {
                    ((InteractPage) unreadListener).onUnreadChanged(unreadCount);
                }
            } else {
                // An empty later page means there is nothing more to load and leaves the list
                // unchanged. An empty first page clears the list and shows the empty view.
                if (page == 1) {
                    messageAdapter.clearData();
                    binding.emptyView.setVisibility(View.VISIBLE);
                    unreadCount = 0;
                    if (unreadListener != null) {
                        ((InteractPage) unreadListener).onUnreadChanged(unreadCount);
                    }
                }
            }
        }
    }

    @Override
    public void onSystemLoaded(Bean<MessageList<SystemMessage>> response) {

    }

    @Override
    public void onReadResult(Bean<Object> response) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
