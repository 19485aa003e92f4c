/*
 * Carries a single messageCount int, read and written through plain accessors.
 */
package com.seldetia.mh.mvvm.model.bean.message;

public class MyInfo {

    public int messageCount;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
