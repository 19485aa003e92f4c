/*
 * Describes one group with an id, title and icon, holding a style number and a list of BannerInfo
 * entries; the text getters map null to an empty string.
 */
package com.seldetia.mh.mvvm.model.bean;

import java.util.List;

public class Recommend {

    public String id;
    public String title;
    public String icon;
    public int styleType;
    public List<BannerInfo> list;

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Returns the list as stored, with no null replacement, so callers must handle a null list.
     */
    public List<BannerInfo> getList() {
        return list;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<BannerInfo> list) {
        this.list = list;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
