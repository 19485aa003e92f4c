/*
 * Decides on each tap whether the comment text unfolds in place or the details screen opens. It
 * uses the FoldTextView's expanded flag and whether the text it shows still differs from its full
 * content.
 */
package common.main.app.mvvm.view.listener;

import android.view.View;

import com.melvitix.tool.widget.FoldTextView;
import com.seldetia.mh.mvvm.model.bean.comment.CommentList;
import com.seldetia.mh.mvvm.view.adapter.ComicDetailsCommentAdapter;

import common.main.app.mvvm.model.CommentHelper;

/**
 * A comment's text: unfolds it while it is cut short, else opens the comment's details.
 */
public class CommentContentClickListener implements View.OnClickListener {

    public final ComicDetailsCommentAdapter adapter;
    public final CommentList commentList;

    public CommentContentClickListener(ComicDetailsCommentAdapter adapter, CommentList commentList) {
        this.adapter = adapter;
        this.commentList = commentList;
    }

    @Override
    public void onClick(View v) {
        FoldTextView text = (FoldTextView) v;
        // Toggles only while the view is not expanded and its displayed text is not the whole
        // content; expanded text, or short text that already shows in full, falls through to
        // opening details.
        if (!text.expanded && !text.content.contentEquals(text.getText())) {
            text.toggle();
        } else {
            CommentHelper.openDetails(adapter.activity, commentList.getComment().getId(), null);
        }
    }
}
