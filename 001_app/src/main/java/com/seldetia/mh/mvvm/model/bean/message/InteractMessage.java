/*
 * Holds one interaction message: its from and to parties, the from side's content, the message's
 * own content, ids tying it to a comment and a reply, a read flag, level, time and type. Fields
 * are public and mirrored by getters and setters that do nothing else. Every String getter maps
 * null to an empty string, and the int and long fields read as 0 until assigned.
 */
package com.seldetia.mh.mvvm.model.bean.message;

public class InteractMessage {

    /**
     * The from-prefixed fields describe one party and the to-prefixed fields the other; only the
     * from side has avatar and content fields.
     */
    public String fromId;
    public String fromAvatar;
    public String fromName;
    public String fromContent;
    public String toId;
    public String toName;

    public String content;
    public String id;
    /**
     * commentId and replyId are separate fields, so a message may carry either or both; getReplyId
     * returns "" when none is set.
     */
    public String commentId;
    public String replyId;
    /**
     * Stored as an int rather than a boolean, and the setter enforces no value range.
     */
    public int isRead;
    public int level;
    public long time;
    /**
     * 消息类型
     */
    public int type;

    public String getCommentId() {
        return commentId == null ? "" : commentId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getFromAvatar() {
        return fromAvatar == null ? "" : fromAvatar;
    }

    public String getFromContent() {
        return fromContent == null ? "" : fromContent;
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

    public int getIsRead() {
        return isRead;
    }

    public int getLevel() {
        return level;
    }

    public String getReplyId() {
        return replyId == null ? "" : replyId;
    }

    public long getTime() {
        return time;
    }

    public String getToId() {
        return toId == null ? "" : toId;
    }

    public String getToName() {
        return toName == null ? "" : toName;
    }

    public int getType() {
        return type;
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

    public void setFromContent(String fromContent) {
        this.fromContent = fromContent;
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

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
