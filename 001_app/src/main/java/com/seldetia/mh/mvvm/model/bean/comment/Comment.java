/*
 * Holds one comment's data: the book and chapter it belongs to, its author, time, text and
 * counters. Fields are public and are also reachable through getters and setters that only read or
 * write them. Every String getter returns an empty string in place of null. The int and long
 * getters return 0 for fields never assigned, since Java defaults primitive fields to zero.
 */
package com.seldetia.mh.mvvm.model.bean.comment;

public class Comment {

    public String id;
    public String bookId;
    public String chapterId;
    public String chapterTitle;
    public String userId;
    public String userName;
    public String userAvatar;
    /**
     * A plain long with no unit or conversion applied anywhere in this class; getCommentTime
     * returns it exactly as stored.
     */
    public long commentTime;
    public String content;
    /**
     * count, isLike, likeCount and level are independent ints. Nothing here keeps likeCount in
     * step with isLike, so changing one leaves the other as it was.
     */
    public int count;
    public int isLike;
    public int likeCount;
    public int level;

    public String getBookId() {
        return bookId == null ? "" : bookId;
    }

    public String getChapterId() {
        return chapterId == null ? "" : chapterId;
    }

    public String getChapterTitle() {
        return chapterTitle == null ? "" : chapterTitle;
    }

    public long getCommentTime() {
        return commentTime;
    }

    /**
     * Returns "" when content is null, so a caller can call length() or isEmpty() on the result
     * directly.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public int getCount() {
        return count;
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

    public String getUserAvatar() {
        return userAvatar == null ? "" : userAvatar;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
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

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
