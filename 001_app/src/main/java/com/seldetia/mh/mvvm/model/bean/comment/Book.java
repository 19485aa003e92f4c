/*
 * Holds one book's data in public mutable fields with matching getters and setters. Each String
 * getter turns a null field into an empty string, so callers can use the result without a null
 * check. The categories getter returns the stored list unchanged.
 */
package com.seldetia.mh.mvvm.model.bean.comment;

import java.util.List;

public class Book {

    public String id;
    public List<String> categories;
    public String vThumb;
    public String title;
    public String describe;
    public int isLike;

    /**
     * There is no null substitution here, unlike the String getters, so this returns null when
     * categories was never set.
     */
    public List<String> getCategories() {
        return categories;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getvThumb() {
        return vThumb == null ? "" : vThumb;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setvThumb(String vThumb) {
        this.vThumb = vThumb;
    }
}
