/*
 * Holds a comic's fields for lists and the details page. Each String getter returns "" in place of
 * null, while getCategories can return null. isFollow is the only field with a setter, so callers
 * flip the follow state in place.
 */
package com.seldetia.mh.mvvm.model.bean;

import java.util.List;

/**
 * A comic as the lists and the details page show it; String getters turn null into "".
 */
public class Comic {

    public String id;
    public String title;
    public String author;
    public String describe;
    /**
     * vThumb is the cover that the reader stores in the reading history.
     */
    public String vThumb;
    public String hThumb;
    public String heat;
    public List<String> categories;
    public int isEnd;
    public int isFollow;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public String getVThumb() {
        return vThumb == null ? "" : vThumb;
    }

    public String getHThumb() {
        return hThumb == null ? "" : hThumb;
    }

    public String getHeat() {
        return heat == null ? "" : heat;
    }

    public List<String> getCategories() {
        return categories;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * Changes only this object; nothing here sends the new follow state anywhere.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
