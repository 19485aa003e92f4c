package common.main.app.mvvm.view.listener;

import android.view.View;

import com.seldetia.mh.mvvm.model.bean.comment.Comment;
import com.seldetia.mh.mvvm.view.adapter.ComicDetailsCommentAdapter;

import app.common.util.BarUtils;

/**
 * The like button of a comment row: likes or unlikes the comment, or asks for login first.
 */
public class CommentLikeClickListener implements View.OnClickListener {

    public final ComicDetailsCommentAdapter adapter;
    public final Comment comment;

    public CommentLikeClickListener(ComicDetailsCommentAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // A null userInfo means nobody is signed in; no like request is sent, only the login
        // screen opens.
        if (adapter.userInfo == null) {
            BarUtils.toLogin(adapter.activity);
        } else {
            adapter.helper.like(adapter.activity, comment);
        }
    }
}
