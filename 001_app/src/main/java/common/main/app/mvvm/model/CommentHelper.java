package common.main.app.mvvm.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melvitix.tool.bean.Bean;
import com.seldetia.mh.mvvm.model.bean.comment.Comment;
import com.seldetia.mh.mvvm.view.activity.ComicCommentDetailsActivity;

import app.common.util.ToastUtils;
import app.helper.ViewModelHelper;
import app.model.Pair;
import app.ui.base.ResultCallback;
import core.comic.app.mvvm.model.CommentModelImpl;

/**
 * What a comment row does: likes or unlikes the comment, and opens its details.
 */
public class CommentHelper {

    public final CommentModelImpl model = new CommentModelImpl();

    /**
     * Likes the comment, or unlikes it when it is liked. The result goes out as event 126 (liked)
     * or 127 (unliked) with the comment's id, and the screens showing the comment follow it.
     */
    public void like(Context context, Comment comment) {
        // Any isLike other than 1 counts as not liked, so 0 or an unknown value sends a like.
        boolean like = comment.getIsLike() != 1;
        ViewModelHelper.execute(context, model.api.like(comment.getId(), like), new ResultCallback<Bean<Object>>() {
            @Override
            public void onSuccess(Bean<Object> result) {
                // A request can succeed yet be refused; only code 200 posts the event, anything
                // else shows the server's message.
                if (result.getCode() == 200) {
                    ViewModelHelper.postEvent(new Pair(like ? 126 : 127, comment.getId()));
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }

            // A failed request is dropped silently: no event goes out, so every screen keeps the
            // old like state.
            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    /** Opens the comment's details, scrolled to the reply replyId when it is not null. */
    public static void openDetails(Context context, String commentId, String replyId) {
        Intent intent = new Intent(context, ComicCommentDetailsActivity.class);
        intent.putExtra("commentId", commentId);
        if (replyId != null) {
            intent.putExtra("replyId", replyId);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
