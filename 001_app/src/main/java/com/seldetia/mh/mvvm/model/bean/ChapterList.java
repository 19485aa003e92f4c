package com.seldetia.mh.mvvm.model.bean;

/**
 * One chapter of a comic's catalogue: status 1 = paid, is_buy 1 = bought, is_read 1 = read.
 */
public class ChapterList {

    public String id;
    public String work_id;
    public String chapter_id;
    public String title;
    public String thumb;
    /**
     * canLoadChapter treats only status 1 as paid; any other value loads without asking.
     */
    public int status;
    public int is_buy;
    /**
     * Int flags, so an unsent value reads 0 (not bought, not read).
     */
    public int is_read;
    /** The chapter's price in gold (comic/chapter_list sends it; the buy dialog shows it). */
    public int price;

    public int getPrice() {
        return price;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getWork_id() {
        return work_id == null ? "" : work_id;
    }

    public String getChapter_id() {
        return chapter_id == null ? "" : chapter_id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getThumb() {
        return thumb == null ? "" : thumb;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_read() {
        return is_read;
    }

    /**
     * canLoadChapter lets a chapter with is_buy 1 through without a login or buy step.
     */
    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
