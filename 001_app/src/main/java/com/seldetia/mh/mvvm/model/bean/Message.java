/*
 * Plain notice data: title, content and date as text, each getter returning "" in place of null.
 */
package com.seldetia.mh.mvvm.model.bean;

/**
 * A notice of the message list.
 */
public class Message {

    public String title;
    public String content;
    public String date;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getDate() {
        return date == null ? "" : date;
    }
}
