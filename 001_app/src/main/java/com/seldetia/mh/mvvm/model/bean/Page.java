/*
 * Holds one page of comics with its page number and page count; getList returns the field as it
 * is, possibly null.
 */
package com.seldetia.mh.mvvm.model.bean;

import java.util.List;

/**
 * One page of a paged comic list.
 */
public class Page {

    public List<Comic> list;
    public int page;
    public int pageCount;

    public List<Comic> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }
}
