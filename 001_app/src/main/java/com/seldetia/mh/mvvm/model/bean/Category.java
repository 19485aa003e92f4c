package com.seldetia.mh.mvvm.model.bean;

/**
 * A filter value of the category screen.
 */
public class Category {

    /**
     * An int, so an unset id reads 0.
     */
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    /**
     * Null becomes "".
     */
    public String getName() {
        return name == null ? "" : name;
    }
}
