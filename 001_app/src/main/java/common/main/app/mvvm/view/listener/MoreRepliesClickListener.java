/*
 * Sends a tap on the reply count to the comment details screen for the row's comment; as with the
 * row click, the reply id is null, so no replyId extra is put on the intent.
 */
package common.main.app.mvvm.view.listener;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.comment.CommentList;
import com.seldetia.mh.mvvm.view.adapter.ComicDetailsCommentAdapter;

import common.main.app.mvvm.model.CommentHelper;

/**
 * The reply count under a comment: opens the comment's details with all its replies.
 */
public class MoreRepliesClickListener implements View.OnClickListener {

    public final ComicDetailsCommentAdapter adapter;
    public final CommentList commentList;

    public MoreRepliesClickListener(ComicDetailsCommentAdapter adapter, CommentList commentList) {
        this.adapter = adapter;
        this.commentList = commentList;
    }

    @Override
    public void onClick(View v) {
        // commentList.getComment() must not be null here, since its id becomes the commentId
        // extra.
        CommentHelper.openDetails(adapter.activity, commentList.getComment().getId(), null);
    }
}
