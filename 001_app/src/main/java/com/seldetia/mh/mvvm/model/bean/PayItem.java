/*
 * Carries the fields of one payable entry as text and integer values, with getters that replace a
 * missing text field by a default so callers never get null from them.
 */
package com.seldetia.mh.mvvm.model.bean;

public class PayItem {

    /**
     * Integer fields default to 0 when never set, so is_first and type read 0 for a missing value.
     */
    public int is_first;
    public String center_info;
    public String send_coin;
    public String title;
    public String price;
    public int type;

    public String getCenter_info() {
        return center_info == null ? "" : center_info;
    }

    public int getIs_first() {
        return is_first;
    }

    /**
     * An unset price reads as "0" rather than an empty string, unlike the other text getters here.
     */
    public String getPrice() {
        return price == null ? "0" : price;
    }

    public String getSend_coin() {
        return send_coin == null ? "" : send_coin;
    }

    public String getTitle(){
        return title == null ? "" : title;
    }

    public int getType() {
        return type;
    }

    public void setCenter_info(String center_info) {
        this.center_info = center_info;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSend_coin(String send_coin) {
        this.send_coin = send_coin;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }


}
