/*
 * Groups four integer flags with a mobile string; the int fields read 0 when never set, and
 * getMobile turns a null mobile into an empty string.
 */
package com.seldetia.mh.mvvm.model.bean;

public class SafeInfo {

    /**
     * Public fields can be read directly, which bypasses the null-to-empty default that getMobile
     * applies.
     */
    public int bindMobile;
    public String mobile;
    public int bindQQ;
    public int bindWechat;
    public int isPwd;

    public int getBindMobile() {
        return bindMobile;
    }

    public int getBindQQ() {
        return bindQQ;
    }

    public int getBindWechat() {
        return bindWechat;
    }

    public int getIsPwd() {
        return isPwd;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setBindMobile(int bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setBindQQ(int bindQQ) {
        this.bindQQ = bindQQ;
    }

    public void setBindWechat(int bindWechat) {
        this.bindWechat = bindWechat;
    }

    public void setIsPwd(int isPwd) {
        this.isPwd = isPwd;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
