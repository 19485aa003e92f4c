/*
 * Fills the details list when a comment has no replies; its layout is static.
 */
package app.comic.main.mvvm.view.adapter.item;

import com.seldetia.mh.R;
import com.seldetia.mh.databinding.ItemComicCommentDetailsReplyNullBinding;

import app.ui.base.MultiTypeItem;

/**
 * The footer of a comment without replies.
 */
public class CommentEmptyItem extends MultiTypeItem<Object, ItemComicCommentDetailsReplyNullBinding> {

    public CommentEmptyItem(Object data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comic_comment_details_reply_null;
    }

    /**
     * There is no data to show, so binding does nothing.
     */
    @Override
    public void bindData() {
    }
}
