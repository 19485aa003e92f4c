/*
 * Generic list of messages of any type T together with an unread count. The list getter returns
 * the stored list, which is null when unset.
 */
package com.seldetia.mh.mvvm.model.bean.message;

import java.util.List;

public class MessageList<T> {

    public int unread;

    public List<T> list;

    public List<T> getList() {
        return list;
    }

    public int getUnread() {
        return unread;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
