/*
 * Holds one banner or recommend entry as parsed data. Each String getter returns "" in place of
 * null, so callers can use the text directly. getCategories returns the field as it is, possibly
 * null, and position stays 0 unless set.
 */
package com.seldetia.mh.mvvm.model.bean;

import java.util.List;

/**
 * A banner or a recommend entry; bookId is the comic it opens.
 */
public class BannerInfo {

    public String id;
    public String bookId;
    public String title;
    public String desc;
    public String thumb;
    public List<String> categories;
    public int position;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getBookId() {
        return bookId == null ? "" : bookId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getThumb() {
        return thumb == null ? "" : thumb;
    }

    public List<String> getCategories() {
        return categories;
    }

    public int getPosition() {
        return position;
    }
}
