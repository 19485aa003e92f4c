/*
 * Wraps one page of replies: the page number and the reply list. Both are returned as stored, so
 * list is null until set.
 */
package com.seldetia.mh.mvvm.model.bean.comment;

import java.util.List;

public class ReplyList {

    public int page;
    public List<Reply> list;

    public List<Reply> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public void setList(List<Reply> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
