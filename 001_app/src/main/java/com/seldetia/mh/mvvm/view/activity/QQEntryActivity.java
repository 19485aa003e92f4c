/*
 * Starts QQ login through the shared App.tencent instance in init, then passes the result back to
 * the SDK with the shared App.loginCallback, so login outcomes are handled there and not in this
 * activity.
 */
package com.seldetia.mh.mvvm.view.activity;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.seldetia.mh.app.App;
import com.melvitix.tool.base.BaseLauncherActivity;
import com.tencent.tauth.Tencent;

import app.common.util.BarUtils;

/**
 * 描述：吊起QQ登录的Activity
 */
public class QQEntryActivity extends BaseLauncherActivity {

    @Override
    public void init() {
        BarUtils.setLightStatusBar(this, true);
        App.tencent.login(getActivity(), "all", App.loginCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // QQ 登录的请求码
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.loginCallback);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes after any result, whatever its request code.
        finish();
    }
}
