/*
 * Holds, for one comic, its id, name and cover, a user id, a chapter's id, name and position, a
 * chapter total and a long update time. The full constructor takes the fields in that order, the
 * empty one leaves all unset, and each String getter replaces null with an empty string while the
 * numeric getters return 0 when nothing was set.
 */
package com.seldetia.mh.mvvm.model.bean.dto;

public class DtoComicHistory {

    /**
     * 漫画 id
     */
    public String id;

    /**
     * 漫画名称
     */
    public String name;

    /**
     * 漫画封面
     */
    public String cover;

    /**
     * 用户 id
     */
    public String uid;

    /**
     * 章节 id
     */
    public String chapterId;

    /**
     * 章节名称
     */
    public String chapterName;

    /**
     * 章节位置
     */
    public int chapterPosition;

    /**
     * 章节总数
     */
    public int chapterCount;

    /**
     * 更新时间
     */
    public long updateTime;

    /**
     * Parameter order follows the field order; swapping two adjacent Strings such as chapterId and
     * chapterName still compiles but stores them crosswise.
     */
    public DtoComicHistory(String id, String name, String cover, String uid, String chapterId,
                           String chapterName, int chapterPosition, int chapterCount, long updateTime) {
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.uid = uid;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.chapterPosition = chapterPosition;
        this.chapterCount = chapterCount;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field at its default, null for text and 0 for numbers, until setters fill them.
     */
    public DtoComicHistory() {
    }
    
    public int getChapterCount() {
        return chapterCount;
    }

    public String getChapterId() {
        return chapterId == null ? "" : chapterId;
    }

    public String getChapterName() {
        return chapterName == null ? "" : chapterName;
    }

    public int getChapterPosition() {
        return chapterPosition;
    }

    public String getCover() {
        return cover == null ? "" : cover;
    }

    /**
     * Example: a record built with a null id returns "" here, while the public id field still
     * holds null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    /**
     * updateTime is a long, so it can hold values beyond the int range, such as millisecond clock
     * readings.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterPosition(int chapterPosition) {
        this.chapterPosition = chapterPosition;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
