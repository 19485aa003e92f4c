/*
 * Shows one comic's header (blurred cover, title, category tags, heat, description) and a paged
 * list of its comments, with hot and new tabs, pull-to-refresh, load-more, in-place like updates
 * and a comment box. The comic arrives as JSON in the "comic" extra and must be parsed before any
 * request, since every view model call uses its id. Fetches go through the view model with the
 * current commentType and page. onCommentListLoaded replaces the list when page is 1 and appends
 * otherwise, so every fresh load goes through loadComments to reset page first. EventBus events
 * and successful posts lead back into that same reload path.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ActivityComicCommentListBinding;
import com.seldetia.mh.mvvm.model.bean.Comic;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.model.bean.comment.Comment;
import com.seldetia.mh.mvvm.model.bean.comment.CommentList;
import com.seldetia.mh.mvvm.view.adapter.ComicDetailsCommentAdapter;
import com.seldetia.mh.mvvm.viewmodel.CommentListViewModel;
import app.ui.base.BaseBindingActivity;
import com.melvitix.tool.bean.Bean;
import com.melvitix.tool.widget.nestedscrolling.SpringLayout;

import app.util.StrUtils;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import app.common.util.ToastUtils;
import app.state.AppState;
import app.common.util.BarUtils;
import app.helper.ViewModelHelper;
import core.comic.app.mvvm.contract.CommentListContract;
import core.comic.app.mvvm.contract.CommentListView;
import app.comic.main.mvvm.view.widget.KeyboardWatcher;
import app.model.Pair;
import app.util.JsonUtils;
import core.ui.support.widget.tag.TagItem;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：漫画评论页
 */
public class ComicCommentListActivity extends BaseBindingActivity<ActivityComicCommentListBinding> implements CommentListView {

    /**
     * Parsed from the "comic" extra in initView; stays null when the bundle or the extra is
     * absent.
     */
    public Comic comic;
    public ComicDetailsCommentAdapter adapter;
    public CommentListContract viewModel;

    /**
     * 1 selects the new tab and 2 the hot tab, as mapped in onClick; it starts at 2, so
     * switchTab(2) does nothing until the user has chosen the new tab.
     */
    public int commentType;
    /**
     * 1-based page of the latest request; loadComments sets it to 1 and onLoadMore increments it
     * before fetching.
     */
    public int page;
    /**
     * Kept in step by the KeyboardWatcher listener and read by the root touch listener.
     */
    public boolean keyboardShown;
    /**
     * Trimmed text of the latest post, kept so a failed post can put it back in the input.
     */
    public String commentText;
    /**
     * Latest user from AppState.userLiveData; posting while it is null opens login instead.
     */
    public UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comic_comment_list;
    }

    @Override
    public void initView() {
        // Hands each new user value to the adapter as well as keeping it in userInfo.
        AppState.userLiveData.observe(this, new Observer<Bean<UserInfo>>() {
            @Override
            public void onChanged(Bean<UserInfo> userInfoBean) {
                userInfo = userInfoBean.getData();
                adapter.setUserInfo(userInfo);
            }
        });

        BarUtils.fitStatusBar(context, binding.toolbar);

        // The collapsed header is 57dp plus the status bar tall and its top padding is 70dp plus
        // the status bar, so header content sits below both the status bar and the toolbar.
        binding.header.setMinimumHeight((int) (ViewModelHelper.dp2px(context, 57) +
                BarUtils.getStatusBarHeight(context)));
        binding.header.setPadding(0, (int) (ViewModelHelper.dp2px(context, 70) +
                BarUtils.getStatusBarHeight(context)), 0, 0);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String data = bundle.getString("comic");
            if (data != null) {
                comic = JsonUtils.gson.fromJson(data, Comic.class);
                DrawableRequestBuilder requestBuilder = Glide.with(getActivity())
                        .load(comic.getHThumb());
                // Blur radius 25, with the image sampled down by 5 before blurring.
                requestBuilder.transform(new BlurTransformation(context, 25, 5));
                requestBuilder.into(binding.blurBackground);
                binding.title.setText(comic.getTitle());
                binding.toolbarTitle.setText(comic.getTitle());
                List<String> tags = comic.getCategories();
                // Each category becomes a tag with the comment tag background and text colour; a
                // null list leaves the tag layout untouched.
                if (tags != null) {
                    List<TagItem> list = new ArrayList<>();
                    for (int i = 0; i < tags.size(); i++) {
                        TagItem tagItem = new TagItem(tags.get(i));
                        tagItem.backgroundRes = R.drawable.bg_comment_tag;
                        tagItem.textColor = ContextCompat.getColor(context, R.color.comment_tag_text);
                        list.add(tagItem);
                    }
                    binding.tagLayout.setTags(list);
                }
                binding.heat.setText(StrUtils
                        .newBuilder("")
                        .append(ToastUtils.formatCount(comic.getHeat()))
                        .toString());
                binding.describe.setText(comic.getDescribe());
            }
        }

        adapter = new ComicDetailsCommentAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Without an item animator, notifyItemChanged after a like redraws the row with no change
        // animation.
        binding.recyclerView.setItemAnimator(null);

        viewModel = ViewModelHelper.getViewModel(this, CommentListViewModel.class);

        // Opens on the hot tab and loads its first page.
        commentType = 2;
        loadComments();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        binding.back.setOnClickListener(this);

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar offset, 0 when expanded and negative as it collapses. The
                // header fades out over the first third of the bar's height: with height 900 and i
                // = -150, alpha is 1 - 150/300 = 0.5. The title's expression reduces to |i| /
                // (height / 2), so it fades in over the first half: i = -225 gives 0.5. Background
                // and cover move at half the scroll speed, so i = -100 shifts them by -50.
                binding.header.setAlpha(1 - Math.abs(1.0f * i) / (binding.appBar.getHeight() / 3.0f));
                binding.toolbarTitle.setAlpha(1 - (1 - Math.abs(1.0f * i) / (binding.appBar.getHeight() / 2.0f)));
                binding.blurBackground.setTranslationY(i / 2.0f);
                binding.cover.setTranslationY(i / 2.0f);
            }
        });

        binding.hotComment.setOnClickListener(this);
        binding.newComment.setOnClickListener(this);

        binding.springLayout.setRefreshEnabled(true);
        binding.springLayout.setLoadMoreEnabled(true);
        binding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.RefreshLoadMoreListener() {

            @Override
            public void onRefresh() {
                loadComments();
            }

            @Override
            public void onLoadMore() {
                // Advancing page before the request makes onCommentListLoaded see a page above 1
                // and append instead of replacing.
                page++;
                viewModel.fetchComments(comic.getId(), commentType, page, AppState.pageSize);
            }
        });

        binding.rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press that reaches the root's listener while the keyboard is up only hides the
                // keyboard and is consumed; any other touch is left to normal handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (keyboardShown) {
                        BarUtils.hideKeyboard(binding.commentInput);
                        return true;
                    }
                }
                return false;
            }
        });

        KeyboardWatcher keyboardHelper = new KeyboardWatcher(context, binding.rootLayout);
        keyboardHelper.listeners.add(new KeyboardWatcher.Listener() {

            @Override
            public void onKeyboardShow(int height) {
                // The input mask fades in with the keyboard and out when it hides, and
                // keyboardShown follows so the root touch listener knows whether to dismiss.
                binding.inputMask.animate().alpha(1.0f).start();
                keyboardShown = true;
            }

            @Override
            public void onKeyboardHide() {
                binding.inputMask.animate().alpha(0.0f).start();
                keyboardShown = false;
            }
        });
        binding.post.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.new_comment:
                // New maps to type 1 and hot to type 2.
                switchTab(1);
                break;
            case R.id.hot_comment:
                switchTab(2);
                break;
            case R.id.post:
                // Posting needs a user, otherwise the login screen opens. Text is trimmed, so
                // input of only spaces counts as empty and shows a toast. A non-empty post clears
                // the input at once, with commentText kept for onCommentPosted to restore on
                // failure.
                if (userInfo != null) {
                    commentText = binding.commentInput.getText().toString().trim();
                    if (!commentText.equals("")) {
                        viewModel.postComment(comic.getId(), null, commentText);
                        binding.commentInput.setText("");
                        BarUtils.hideKeyboard(binding.commentInput);
                    } else ToastUtils.showToast("评论不能为空");
                } else {
                    BarUtils.toLogin(context);
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so it can update the adapter and views directly. Index 103 reloads
     * page 1; 126 and 127 carry a comment id in value and mark that comment liked or unliked in
     * place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Pair event) {
        switch (event.index) {
            case 103:
                loadComments();
                break;
            case 126:
                int idx = adapter.findPositionById((String) event.value);
                // getCommentAt returns null for a negative position or a null item, and then
                // nothing changes.
                Comment comment = getCommentAt(idx);
                if (comment != null) {
                    comment.setIsLike(1);
                    comment.setLikeCount(comment.getLikeCount() + 1);
                    adapter.notifyItemChanged(idx);
                }
                break;
            case 127:
                idx = adapter.findPositionById((String) event.value);
                comment = getCommentAt(idx);
                if (comment != null) {
                    comment.setIsLike(0);
                    // The count is clamped so an unlike never takes it below 0: a count of 0 stays
                    // 0 rather than becoming -1.
                    comment.setLikeCount(Math.max(comment.getLikeCount() - 1, 0));
                    adapter.notifyItemChanged(idx);
                }
                break;
        }
    }

    @Override
    public void onResult(Bean<Object> result) {

    }

    @Override
    public void onCommentListLoaded(Bean<List<CommentList>> result) {
        // Only a non-null result with code 200 is handled; anything else leaves the list and the
        // empty view as they were.
        if (result != null && result.getCode() == 200) {
            if (result.getData() != null && result.getData().size() > 0) {
                // A non-empty first page replaces the list and later pages append. An empty first
                // page clears the list and shows the empty view, while an empty later page changes
                // nothing, so the rows already loaded stay.
                if (page == 1) {
                    adapter.setData(result.getData());
                } else {
                    adapter.addData(result.getData());
                }
                binding.emptyView.setVisibility(View.GONE);
            } else {
                if (page == 1) {
                    adapter.clearData();
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onCommentPosted(Bean<Object> result) {
        if (result != null) {
            if (result.getCode() == 200) {
                ToastUtils.showToast("评论发送成功");
                // After a successful post the list is fetched again from page 1 in the current
                // tab.
                loadComments();
            } else {
                // Puts the posted text back with the cursor at its end and shows the server's
                // message.
                binding.commentInput.setText(commentText);
                binding.commentInput.setSelection(commentText.length());
                ToastUtils.showToast(result.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Resetting to page 1 makes the next onCommentListLoaded replace the list rather than append.
     */
    public final void loadComments() {
        page = 1;
        viewModel.fetchComments(comic.getId(), commentType, page, AppState.pageSize);
    }

    public final void switchTab(int commentType) {
        // Choosing the current tab does nothing. Otherwise the chosen tab's label is drawn at 19sp
        // bold with its indicator shown and the other at 17sp normal with its indicator gone. Then
        // the type is stored, the list is cleared and page 1 is fetched. A type other than 1 or 2
        // skips the styling but still reloads.
        if (this.commentType != commentType) {
            switch (commentType) {
                case 2:
                    binding.hotText.setTextColor(ContextCompat.getColor(context, 2131034460));
                    binding.hotText.setTextSize(19);
                    binding.hotText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.hotIndicator.setVisibility(View.VISIBLE);
                    binding.newText.setTextColor(ContextCompat.getColor(context, R.color.comment_tab_normal));
                    binding.newText.setTextSize(17);
                    binding.newText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.newIndicator.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.hotText.setTextColor(ContextCompat.getColor(context, R.color.comment_tab_normal));
                    binding.hotText.setTextSize(17);
                    binding.hotText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    binding.hotIndicator.setVisibility(View.GONE);
                    binding.newText.setTextColor(ContextCompat.getColor(context, 2131034460));
                    binding.newText.setTextSize(19);
                    binding.newText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    binding.newIndicator.setVisibility(View.VISIBLE);
                    break;
            }
            this.commentType = commentType;
            adapter.clearData();
            loadComments();
        }
    }

    /**
     * Maps an adapter position to its Comment, returning null for a negative position or a null
     * item; each adapter item is cast to CommentList.
     */
    public final Comment getCommentAt(int idx) {
        if (idx >= 0) {
            CommentList commentList = (CommentList) adapter.getItem(idx);
            if (commentList != null) return commentList.getComment();
        }
        return null;
    }
}
