/*
 * Generic reply envelope with public fields and accessors; getMsg returns an empty string instead
 * of null when the reply carried no message.
 */
package com.melvitix.tool.bean;

/**
 * The server's envelope {code, msg, data}; code 200 is success.
 */
public class Bean<T> {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }
}
