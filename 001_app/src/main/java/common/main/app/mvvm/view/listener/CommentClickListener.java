/*
 * Sends a tap on a comment row of the comic details list to the comment details screen for that
 * row's comment, passing a null reply id so no replyId extra is put.
 */
package common.main.app.mvvm.view.listener;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.comment.CommentList;
import com.seldetia.mh.mvvm.view.adapter.ComicDetailsCommentAdapter;

import common.main.app.mvvm.model.CommentHelper;

/**
 * A comment row: opens the comment's details.
 */
public class CommentClickListener implements View.OnClickListener {

    public final ComicDetailsCommentAdapter adapter;
    public final CommentList commentList;

    public CommentClickListener(ComicDetailsCommentAdapter adapter, CommentList commentList) {
        this.adapter = adapter;
        this.commentList = commentList;
    }

    @Override
    public void onClick(View v) {
        // openDetails adds FLAG_ACTIVITY_NEW_TASK only if adapter.activity is not an Activity; a
        // null comment here would throw on getId().
        CommentHelper.openDetails(adapter.activity, commentList.getComment().getId(), null);
    }
}
