/*
 * Stand-in for the QQ SDK's result listener (com.tencent.tauth.IUiListener), a closed SDK that
 * can't be had.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
