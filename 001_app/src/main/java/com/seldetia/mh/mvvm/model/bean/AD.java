package com.seldetia.mh.mvvm.model.bean;

/**
 * An ad slot's entry: its image and the link it opens.
 */
public class AD {

    public String id;
    public String icon;
    public String url;

    /**
     * The String getters turn null into "", so callers need no null check.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }
}
