/*
 * Opens the comment details screen from a reply row. The screen is keyed by the reply's parent
 * comment id and given the reply's own id to scroll to.
 */
package common.main.app.mvvm.view.listener;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.comment.Reply;
import com.seldetia.mh.mvvm.view.adapter.ComicCommentReplyAdapter;

import common.main.app.mvvm.model.CommentHelper;

/**
 * A reply under a comment row: opens the comment's details at that reply.
 */
public class ReplyClickListener implements View.OnClickListener {

    public final ComicCommentReplyAdapter adapter;
    public final Reply reply;

    public ReplyClickListener(ComicCommentReplyAdapter adapter, Reply reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        // If getContext() is not an Activity, openDetails adds FLAG_ACTIVITY_NEW_TASK before
        // starting the screen.
        CommentHelper.openDetails(adapter.getContext(), reply.getCommentId(), reply.getId());
    }
}
