/*
 * Stand-in for the QQ SDK's entry point (com.tencent.tauth.Tencent), a closed SDK that can't be
 * had. QQ can't be reached here: a login or a share reports an error through its listener, on the
 * main thread, and no QQ screen is started, so there is never a result to hand back.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    /** Error code and message of every request. */
    public static final int NOT_AVAILABLE = -1;
    public static final String NOT_AVAILABLE_MESSAGE = "QQ is not available";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        fail(listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(listener);
    }

    /** Hands a QQ screen's result to the listener; no QQ screen is ever started, so none is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void fail(IUiListener listener) {
        MAIN.post(() -> listener.onError(new UiError(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE, null)));
    }
}
