/*
 * Shows one comment with its paged replies, and lets a signed-in user like the comment and post
 * replies to it or to a single reply. initView reads commentId and an optional replyId from the
 * intent extras and asks the view model for the comment. onCommentLoaded stores commentDetails,
 * adds the header item and starts the reply load, whose results arrive in onRepliesLoaded. The
 * page field is shared by refresh, load-more and the result handler: page 1 rebuilds the list and
 * later pages append. userInfo, kept in step with AppState.userLiveData, gates every write action
 * behind login, and onEvent applies posted Pair events to the like state, counts and icons.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ActivityComicCommentDetailsBinding;
import com.seldetia.mh.databinding.ItemComicCommentDetailsReplyBinding;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.model.bean.comment.CommentDetails;
import com.seldetia.mh.mvvm.model.bean.comment.Reply;
import com.seldetia.mh.mvvm.model.bean.comment.ReplyList;
import com.seldetia.mh.mvvm.view.adapter.ComicCommentDetailsAdapter;
import com.seldetia.mh.mvvm.viewmodel.CommentDetailsViewModel;
import app.ui.base.BaseBindingActivity;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;

import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import app.comic.main.mvvm.contract.ICommentDetailsView;
import app.comic.main.mvvm.contract.ICommentDetailsViewModel;
import app.comic.main.mvvm.view.adapter.item.CommentContentItem;
import app.comic.main.mvvm.view.adapter.item.CommentEmptyItem;
import app.comic.main.mvvm.view.adapter.item.CommentReplyItem;
import app.comic.main.mvvm.view.widget.KeyboardWatcher;
import app.common.util.ToastUtils;
import app.ui.base.MultiTypeItem;
import app.model.Pair;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//评论详情
public class ComicCommentDetailsActivity extends BaseBindingActivity<ActivityComicCommentDetailsBinding> implements ICommentDetailsView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_comic_comment_details;
    }

    public ICommentDetailsViewModel viewModel;
    /**
     * Current reply page, starting at 1. initView and loadComments reset it, onLoadMore increments
     * it, and onRepliesLoaded overwrites it with the server's page while a linked replyId is being
     * located.
     */
    public int page;

    /**
     * Header row. It is re-added at index 0 whenever page 1 is rebuilt, so reply rows always start
     * at adapter index 1.
     */
    public CommentContentItem contentItem;
    /**
     * Placeholder shown under the header only when page 1 comes back with no replies.
     */
    public CommentEmptyItem footerItem;
    /**
     * Target of the next submit. Null means the reply goes to the comment itself; a reply click
     * sets it and ll_filter clears it.
     */
    public Reply replyTo;
    /**
     * Reply to jump to, taken from the intent. It is sent with the first page request and then
     * cleared once the list has scrolled to it.
     */
    public String replyId;
    public String commentId;
    /**
     * Adapter index of the linked reply. It is the list index plus one because the header occupies
     * index 0.
     */
    public int replyPosition;
    public CommentDetails commentDetails;
    public ComicCommentDetailsAdapter adapter;
    /**
     * Trimmed text of the last submit, kept so onReplySent can put it back into the input if
     * sending fails.
     */
    public String inputText;
    /**
     * Set only by the keyboard listener; the title touch listener reads it to decide whether a tap
     * should close the keyboard.
     */
    public boolean isInputShown;
    /**
     * Null means no signed-in user. The login checks below send the user to login in that case.
     */
    public UserInfo userInfo;

    @Override
    public void initView() {
        // Tied to this activity's lifecycle, so userInfo follows login and logout while the screen
        // is active.
        AppState.userLiveData.observe(this, new Observer<Bean<UserInfo>>() {
            @Override
            public void onChanged(Bean<UserInfo> userInfoBean) {
                userInfo = userInfoBean.getData();
            }
        });
        setDarkStatusBar(true);
        BarUtils.fitStatusBar(context, binding.flHeader);
        page = 1;
        adapter = new ComicCommentDetailsAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // The view model must exist before the extras are read, because loadComment is called
        // right after.
        viewModel = ViewModelHelper.getViewModel(this, CommentDetailsViewModel.class);
        Bundle bundle = getIntent().getExtras();
        // With no extras or no commentId, nothing is requested and the list stays empty.
        if (bundle != null) {
            commentId = bundle.getString("commentId");
            replyId = bundle.getString("replyId");
            if (null != commentId) {
                viewModel.loadComment(commentId);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        binding.ivIcon1.setOnClickListener(this);
        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setLoadMoreEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.RefreshLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is ignored until the comment has loaded. It passes null instead of
                // replyId, so later pages are plain page requests, for example page 1 then 2.
                if (commentDetails != null) {
                    page = page + 1;
                    viewModel.loadReplies(commentDetails.getComment().getId(), null, page, AppState.pageSize);
                }
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh goes through loadComments, so it restarts at page 1.
                loadComments();
            }
        });
        binding.llFilter.setOnClickListener(this);
        binding.llSort.setOnClickListener(this);
        binding.rlTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap on the title area while the keyboard is open only closes the keyboard and
                // consumes the down event. Returning false otherwise lets the touch pass on.
                if (event.getAction() == MotionEvent.ACTION_DOWN && isInputShown) {
                    BarUtils.hideKeyboard(binding.commentInput);
                    return true;
                }
                return false;
            }
        });

        /*键盘弹出或收起时显示或隐藏输入栏*/
        KeyboardWatcher keyboardWatcher = new KeyboardWatcher(context, binding.rlTitle);
        KeyboardWatcher.Listener listener = new KeyboardWatcher.Listener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                // Moves the input container back to zero offset and fades in the divider over the
                // keyboard's appearance.
                binding.flContainer.animate().translationY(0).setDuration(300).start();
                binding.divider.animate().alpha(1).start();
                isInputShown = true;
            }

            @Override
            public void onKeyboardHide() {
                // Pushes the container down by its own height so it slides out of view.
                binding.flContainer.animate().translationY(binding.flContainer.getHeight()).setDuration(300).start();
                binding.divider.animate().alpha(0).start();
                isInputShown = false;
            }
        };
        keyboardWatcher.listeners.add(listener);
        binding.tvSubmit.setOnClickListener(this);
    }

    /**
     * Restarts replies at page 1 and passes replyId, so the first load after opening can locate a
     * linked reply. It does nothing until commentDetails is set, because the request needs the
     * comment id.
     */
    public final void loadComments() {
        if (commentDetails != null) {
            page = 1;
            viewModel.loadReplies(commentDetails.getComment().getId(), replyId, page, AppState.pageSize);
        }
    }

    @Override
    public void onCommentLoaded(Bean<CommentDetails> bean) {
        if (bean != null) {
            // Only code 200 with data counts as success. Any other code, or null data, shows llTop
            // and hides llBottom; a null bean changes nothing.
            if (bean.getCode() == 200 && bean.getData() != null) {
                commentDetails = bean.getData();
                if (commentDetails.getComment() != null) {
                    binding.tvCount.setText(ToastUtils.formatCount(commentDetails.getComment().getCount()));
                    // An isLike value of 1 shows the liked icon; any other value shows the unliked
                    // one.
                    if (commentDetails.getComment().getIsLike() == 1) {
                        binding.ivIcon2.setImageResource(R.mipmap.icon_comment_liked);
                    } else {
                        binding.ivIcon2.setImageResource(R.mipmap.icon_comment_like);
                    }
                    binding.tvTitle.setText(String.valueOf(commentDetails.getComment().getLikeCount()));
                }
                contentItem = new CommentContentItem(commentDetails);
                // Tapping the header without a login opens login, and returning false tells the
                // item not to go on.
                contentItem.loginChecker = new CommentReplyItem.ReplyCheckListener() {
                    @Override
                    public boolean check() {
                        if (userInfo == null) {
                            BarUtils.toLogin(context);
                            return false;
                        }
                        return true;
                    }
                };
                footerItem = new CommentEmptyItem(null);
                // The header is shown at once; the page-1 reply result will clear the list and add
                // it again.
                adapter.add(contentItem);
                loadComments();
                binding.llTop.setVisibility(View.GONE);
                binding.llBottom.setVisibility(View.VISIBLE);
            } else {
                binding.llTop.setVisibility(View.VISIBLE);
                binding.llBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRepliesLoaded(Bean<ReplyList> bean) {
        if (null != bean) {
            if (bean.getCode() == 200) {
                // Only a non-empty list reaches this branch. A null or empty list goes to the else
                // branch below.
                if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    if (replyId != null) {
                        // While locating a reply, the server's page replaces the local one. A
                        // returned page of 3 appends through the else branch, and later load-more
                        // continues from 4.
                        page = bean.getData().getPage();
                    }
                    // Page 1 clears the adapter first, so a refresh or reload does not duplicate
                    // the header or replies.
                    if (page == 1) {
                        adapter.clear();
                        adapter.add(contentItem);
                        List<MultiTypeItem> items = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            Reply reply = bean.getData().getList().get(i);
                            // For example, a match at list index 2 gives replyPosition 3 once the
                            // header is counted.
                            if (replyId != null && replyId.equals(reply.getId())) {
                                replyPosition = i + 1;
                            }
                            CommentReplyItem item = new CommentReplyItem(reply);
                            item.checkListener = new CommentReplyItem.ReplyCheckListener() {
                                @Override
                                public boolean check() {
                                    if (userInfo == null) {
                                        BarUtils.toLogin(context);
                                        return false;
                                    }
                                    return true;
                                }
                            };
                            // A reply click sets replyTo, shows "@" plus the author's name as the
                            // hint and opens the keyboard. The outer binding is qualified because
                            // the parameter named binding shadows it.
                            item.clickListener = new CommentReplyItem.ReplyClickListener() {
                                @Override
                                public void onReplyClick(View v, ItemComicCommentDetailsReplyBinding binding, Reply reply, int position) {
                                    Log.d("replyHolder", "" + position);
                                    replyTo = reply;
                                    String hint = "@" + replyTo.getFromName();
                                    ComicCommentDetailsActivity.this.binding.commentInput.setHint(hint);
                                    BarUtils.showKeyboard(ComicCommentDetailsActivity.this.binding.commentInput);
                                }
                            };
                            items.add(item);
                        }
                        adapter.addAll(items);
                    } else {
                        // A later page appends its items with the same listeners and does not
                        // clear the adapter.
                        List<MultiTypeItem> items = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getList().size(); i++) {
                            Reply reply = bean.getData().getList().get(i);
                            if (replyId != null && replyId.equals(reply.getId())) {
                                replyPosition = i + 1;
                            }
                            CommentReplyItem item = new CommentReplyItem(reply);
                            item.checkListener = new CommentReplyItem.ReplyCheckListener() {
                                @Override
                                public boolean check() {
                                    if (userInfo == null) {
                                        BarUtils.toLogin(context);
                                        return false;
                                    }
                                    return true;
                                }
                            };
                            item.clickListener = new CommentReplyItem.ReplyClickListener() {
                                @Override
                                public void onReplyClick(View v, ItemComicCommentDetailsReplyBinding binding, Reply reply, int position) {
                                    Log.d("replyHolder", "" + position);
                                    replyTo = reply;
                                    String hint = "@" + replyTo.getFromName();
                                    ComicCommentDetailsActivity.this.binding.commentInput.setHint(hint);
                                    BarUtils.showKeyboard(ComicCommentDetailsActivity.this.binding.commentInput);
                                }
                            };
                            items.add(item);
                        }
                        adapter.addAll(items);
                    }
                    // The scroll happens once. Clearing replyId keeps later refreshes and
                    // load-more from targeting the reply again.
                    if (replyId != null) {
                        replyId = null;
                        binding.recyclerView.scrollToPosition(replyPosition);
                    }
                } else {
                    // An empty page 1 shows the header with the footer placeholder. An empty later
                    // page leaves the list as it is, and non-200 replies are ignored.
                    if (page == 1) {
                        adapter.clear();
                        adapter.add(contentItem);
                        adapter.add(footerItem);
                    }
                }
            }
        }
    }

    @Override
    public void onReplySent(Bean<Object> bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                ToastUtils.showToast("回复发送成功");
                // The reply count is bumped locally instead of refetching the comment; the replies
                // are then reloaded from page 1 so the new one can appear.
                commentDetails.getComment().setCount(commentDetails.getComment().getCount() + 1);
                binding.tvCount.setText(ToastUtils.formatCount(commentDetails.getComment().getCount()));
                loadComments();
            } else {
                // The submit already cleared the input, so on failure the saved text is restored
                // with the cursor at its end, and the server message is shown.
                binding.commentInput.setText(inputText);
                binding.commentInput.setSelection(inputText.length());
                ToastUtils.showToast(bean.getMsg());
            }
        }
    }

    @Override
    public void onLikeToggled(Bean<Object> bean) {
        if (bean != null) {
            if (bean.getCode() == 200) {
                // The data is cast to Boolean: true posts event 126 and false posts 127, both with
                // commentId. The counts and icons change only in onEvent.
                if ((Boolean) bean.getData()) {
                    ViewModelHelper.postEvent(new Pair(126, commentId));
                } else {
                    ViewModelHelper.postEvent(new Pair(127, commentId));
                }
            }
        }
    }

    @Override
    public void onCollectToggled(Bean<Object> bean) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_icon1:
                finish();
                break;
            case R.id.ll_sort:
                if (userInfo != null) {
                    // A 20 ms vibration gives feedback before the like request is sent.
                    BarUtils.vibrate(context, 20L);
                    if (commentDetails != null && commentDetails.getComment() != null) {
                        // A current isLike of 1 sends false, and any other value sends true, so
                        // each press requests the opposite state.
                        boolean isCancelLike = commentDetails.getComment().getIsLike() == 1;
                        viewModel.likeComment(commentId, !isCancelLike);
                    }
                } else {
                    BarUtils.toLogin(context);
                }
                break;
            case R.id.ll_filter:
                if (userInfo != null) {
                    // Clears any reply target so the next submit goes to the comment itself, and
                    // resets the hint.
                    replyTo = null;
                    binding.commentInput.setHint("我也来说两句~");
                    BarUtils.showKeyboard(binding.commentInput);
                } else {
                    BarUtils.toLogin(context);
                }
                break;
            case R.id.tv_submit:
                // Text is trimmed, so input made only of whitespace counts as empty and shows a
                // toast instead of sending.
                inputText = binding.commentInput.getText().toString().trim();
                if (!inputText.equals("")) {
                    if (replyTo != null) {
                        // A reply to a reply passes that reply's id and its author's id. A reply
                        // to the comment passes null for both.
                        viewModel.sendReply(commentId, replyTo.getId(), replyTo.getFromId(), inputText);
                    } else {
                        viewModel.sendReply(commentId, null, null, inputText);
                    }
                    // The input is cleared right away; inputText still holds the text in case
                    // onReplySent must restore it.
                    binding.commentInput.setText("");
                    BarUtils.hideKeyboard(binding.commentInput);
                } else {
                    ToastUtils.showToast("回复不能为空");
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so each case can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair message) {
        switch (message.index) {
            case 127:
                // The count never drops below zero: 0 stays 0, and 5 becomes 4.
                commentDetails.getComment().setIsLike(0);
                int likeCount = Math.max(commentDetails.getComment().getLikeCount() - 1, 0);
                commentDetails.getComment().setLikeCount(likeCount);
                binding.tvTitle.setText(String.valueOf(commentDetails.getComment().getLikeCount()));
                binding.ivIcon2.setImageResource(R.mipmap.icon_comment_like);
                break;
            case 126:
                // Marks the comment as liked and adds one to the count. The count is shown through
                // formatCount here, while case 127 shows the raw number.
                commentDetails.getComment().setIsLike(1);
                commentDetails.getComment().setLikeCount(commentDetails.getComment().getLikeCount() + 1);
                binding.tvTitle.setText(ToastUtils.formatCount(commentDetails.getComment().getLikeCount()));
                binding.ivIcon2.setImageResource(R.mipmap.icon_comment_liked);
                break;
            case 109:
                // Updates the book's isLike flag inside the header item and swaps its icon. The
                // toast is shown even when contentItem is null.
                if (contentItem != null) {
                    if (contentItem.data != null && contentItem.data.getBook() != null) {
                        contentItem.data.getBook().setIsLike(0);
                    }
                    contentItem.binding.ivLike.setImageResource(R.mipmap.icon_comment_collect);
                }
                ToastUtils.showToast("主人，已经帮您取消收藏了哟");
                break;
            case 108:
                if (contentItem != null) {
                    if (contentItem.data != null && contentItem.data.getBook() != null) {
                        contentItem.data.getBook().setIsLike(1);
                    }
                    contentItem.binding.ivLike.setImageResource(R.mipmap.icon_comment_collected);
                }
                ToastUtils.showToast("主人，已经帮您把漫画收藏到书架啦");
                break;
            case 103:
                // Reloads the comment. onCommentLoaded then rebuilds the header and reloads
                // replies from page 1.
                if (commentId != null) {
                    viewModel.loadComment(commentId);
                }
                break;
        }
    }

}
