package com.seldetia.mh.mvvm.model.bean.comment;

import java.util.List;

/**
 * One comment of a comment list, with its first replies.
 */
public class CommentList {

    public Comment comment;
    /**
     * May be null when the response carries no replies.
     */
    public List<Reply> replies;

    public Comment getComment() {
        return comment;
    }

    public List<Reply> getReplies() {
        return replies;
    }
}
