/*
 * Binds top-level comments into rows; each CommentList holds one Comment and its replies. A row
 * shows the avatar, name, level badge, time, chapter title, like state, content and replies. bind
 * casts to the concrete types and calls bindComment. Like, content, row and more-replies taps each
 * get a listener built from this adapter and either the comment or the whole CommentList. When
 * replies exist, a fresh ComicCommentReplyAdapter fills the nested list on every bind.
 * findPositionById maps a comment id back to its row index.
 */
package com.seldetia.mh.mvvm.view.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.mh.databinding.ItemComicDetailsCommentBinding;
import com.seldetia.mh.mvvm.model.bean.UserInfo;
import com.seldetia.mh.mvvm.model.bean.comment.Comment;
import com.seldetia.mh.mvvm.model.bean.comment.CommentList;
import app.ui.base.BaseRecyclerAdapter;

import app.common.util.ToastUtils;
import common.main.app.mvvm.model.CommentHelper;
import common.main.app.mvvm.view.listener.CommentClickListener;
import common.main.app.mvvm.view.listener.CommentContentClickListener;
import common.main.app.mvvm.view.listener.CommentLikeClickListener;
import common.main.app.mvvm.view.listener.MoreRepliesClickListener;
import app.util.DateUtils;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.seldetia.mh.R;

public class ComicDetailsCommentAdapter extends BaseRecyclerAdapter {

    /**
     * Holds the same Activity that is passed to the base class as the context, but kept with its
     * Activity type.
     */
    public Activity activity;
    /**
     * Created once per adapter in the constructor.
     */
    public CommentHelper helper;
    public UserInfo userInfo;

    public void setUserInfo(UserInfo user) {
        this.userInfo = user;
    }

    public ComicDetailsCommentAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        helper = new CommentHelper();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comic_details_comment;
    }

    @Override
    public void bind(ViewDataBinding binder, Object object, int position) {
        bindComment((ItemComicDetailsCommentBinding) binder, (CommentList) object);
    }

    public void bindComment(ItemComicDetailsCommentBinding binder, CommentList commentList) {
        Comment comment = commentList.getComment();
        // Without a Comment the header views keep whatever they last showed, but the reply section
        // below is still processed.
        if (comment != null) {
            DrawableTypeRequest request = Glide.with(getContext()).load(comment.getUserAvatar());
            request.placeholder(R.mipmap.icon_avatar_default);
            request.into(binder.avatar);
            binder.userNameText.setText(comment.getUserName());
            // A level of 1 or less hides the badge. Level 5 gets its own badge, and any other
            // level above 1 gets the general one.
            if (comment.getLevel() > 1) {
                if (comment.getLevel() == 5) {
                    binder.levelIcon.setImageResource(R.mipmap.icon_vip_badge_5);
                } else {
                    binder.levelIcon.setImageResource(R.mipmap.icon_vip_badge);
                }
                binder.levelIcon.setVisibility(View.VISIBLE);
            } else {
                binder.levelIcon.setVisibility(View.GONE);
            }
            // A time of 0 or less hides the time text.
            if (comment.getCommentTime() > 0) {
                binder.timeText.setVisibility(View.VISIBLE);
                binder.timeText.setText(DateUtils.formatTime(comment.getCommentTime()));
            } else {
                binder.timeText.setVisibility(View.GONE);
            }
            // An empty chapter id hides the chapter text. Because the text is the title itself,
            // indexOf finds it at 0 and the span covers the whole title; "Ch 3" gives a span of
            // 0..4.
            if (!comment.getChapterId().equals("")) {
                String text = "" + comment.getChapterTitle();
                SpannableString spannableString = new SpannableString(text);
                int startIndex = text.indexOf(comment.getChapterTitle());
                if (startIndex >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.comment_name_highlight)),
                            startIndex, startIndex + comment.getChapterTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binder.chapterText.setText(spannableString);
                binder.chapterText.setVisibility(View.VISIBLE);
            } else {
                binder.chapterText.setVisibility(View.GONE);
            }
            // This reads the visibilities set just above, so it has to stay after both branches.
            // infoLayout is hidden only when both the time and the chapter are hidden.
            if (binder.timeText.getVisibility() == View.VISIBLE || binder.chapterText.getVisibility() == View.VISIBLE) {
                binder.infoLayout.setVisibility(View.VISIBLE);
            } else {
                binder.infoLayout.setVisibility(View.GONE);
            }
            if (comment.getIsLike() == 1) {
                binder.likeIcon.setImageResource(R.mipmap.icon_comment_liked);
            } else {
                binder.likeIcon.setImageResource(R.mipmap.icon_comment_like);
            }
            binder.likeCountText.setText(ToastUtils.formatCount(comment.getLikeCount()));
            binder.likeLayout.setOnClickListener(new CommentLikeClickListener(this, comment));
            // The limit, suffix and suffix colour are set again on every bind, before the content,
            // so a recycled row takes this comment's settings.
            binder.contentText.setMax(3);
            binder.contentText.setSuffix("");
            binder.contentText.setSuffixColor(R.color.comment_name_highlight);
            binder.contentText.setContent(comment.getContent());
            binder.contentText.setOnClickListener(new CommentContentClickListener(this, commentList));
            binder.commentLayout.setOnClickListener(new CommentClickListener(this, commentList));
            binder.replyCountText.setOnClickListener(new MoreRepliesClickListener(this, commentList));
        }
        if (commentList.getReplies() != null && commentList.getReplies().size() > 0) {
            // A new reply adapter is made on each bind, so a recycled row only shows this
            // comment's replies. Nested scrolling is turned off so the reply list scrolls with the
            // outer list and not on its own.
            ComicCommentReplyAdapter adapter = new ComicCommentReplyAdapter(getContext());
            binder.replyList.setLayoutManager(new LinearLayoutManager(getContext()));
            binder.replyList.setAdapter(adapter);
            binder.replyList.setNestedScrollingEnabled(false);
            adapter.setData(commentList.getReplies());
            // The reply count is shown only when the comment's count is above 1, as plain text, so
            // 4 becomes "4".
            if (commentList.getComment().getCount() > 1) {
                String stringBuilder = "" + commentList.getComment().getCount() + "";
                binder.replyCountText.setText(stringBuilder);
                binder.replyCountText.setVisibility(View.VISIBLE);
            } else {
                binder.replyCountText.setVisibility(View.GONE);
            }
            binder.replyLayout.setVisibility(View.VISIBLE);
        } else {
            // With null or empty replies the whole reply section is hidden, including the reply
            // count text.
            binder.replyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the loaded rows in order, compares comment ids with equals and returns the first
     * match. It returns -1 when nothing matches or the list is empty. For ids ["a", "b"], "b"
     * gives 1.
     */
    public int findPositionById(String id) {
        for (int position = 0; position < items.size(); position++) {
            if (((CommentList) getItem(position)).getComment().getId().equals(id)) {
                return position;
            }
        }
        return -1;
    }
}
