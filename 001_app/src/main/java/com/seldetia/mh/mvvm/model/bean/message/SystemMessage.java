/*
 * Holds one system message: title, icon, avatar, content, a list of highlight strings, time and a
 * read flag. Every String getter returns an empty string instead of null. getHighlights returns
 * the list as stored and can be null.
 */
package com.seldetia.mh.mvvm.model.bean.message;

import java.util.List;

public class SystemMessage {

    public String title;
    public String icon;
    public String id;
    public String avatar;
    public String content;
    /**
     * Nothing here checks these strings against content; they are stored independently of it.
     */
    public List<String> highlights;
    public long time;
    /**
     * Like time, this defaults to 0 when never set, and the setter accepts any int.
     */
    public int isRead;

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public List<String> getHighlights() {
        return highlights;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getIsRead() {
        return isRead;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHighlights(List<String> highlights) {
        this.highlights = highlights;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
