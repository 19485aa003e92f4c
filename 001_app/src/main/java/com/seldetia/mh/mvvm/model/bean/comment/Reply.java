/*
 * Holds one reply under a comment, linked to it through commentId, with the from and to party's
 * ids and names, the from avatar, text, time and like counters. Every String getter returns an
 * empty string for a null field, while primitive getters return the raw value, which is 0 when
 * never set.
 */
package com.seldetia.mh.mvvm.model.bean.comment;

public class Reply {

    public String id;
    /**
     * This is the only field tying a reply back to its parent comment. getCommentId gives "" when
     * it is unset, which a caller cannot tell apart from an explicitly empty id.
     */
    public String commentId;
    public String fromId;
    public String toId;
    public String fromName;
    public String toName;
    /**
     * Only the from side carries an avatar; there is no matching field for the to side.
     */
    public String fromAvatar;
    public String content;
    public long replyTime;
    public int isLike;
    public int likeCount;
    public int level;

    public String getCommentId() {
        return commentId == null ? "" : commentId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getFromAvatar() {
        return fromAvatar == null ? "" : fromAvatar;
    }

    public String getFromId() {
        return fromId == null ? "" : fromId;
    }

    public String getFromName() {
        return fromName == null ? "" : fromName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getLevel() {
        return level;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Returned exactly as set; no formatting or unit conversion happens here.
     */
    public long getReplyTime() {
        return replyTime;
    }

    public String getToId() {
        return toId == null ? "" : toId;
    }

    public String getToName() {
        return toName == null ? "" : toName;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }
}
