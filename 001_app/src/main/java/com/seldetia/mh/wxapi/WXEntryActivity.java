/*
 * Receives the WeChat SDK's answers. onCreate and onNewIntent pass the intent to
 * App.wxApi.handleIntent, which calls onResp on this object, and then the screen finishes at once
 * without showing anything. Only successful answers post events.
 */
package com.seldetia.mh.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldetia.mh.app.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.helper.ViewModelHelper;

import app.model.Pair;

/**
 * WeChat's callback screen (the SDK starts {package}.wxapi.WXEntryActivity with its answer): a
 * granted login hands its code on as event 106, a successful share as event 118.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest answer.
        setIntent(intent);
        App.wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied or failed answers post nothing.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            return;
        }
        if (resp instanceof SendAuth.Resp) {
            ViewModelHelper.postEvent(new Pair<>(106, ((SendAuth.Resp) resp).code));
        } else if (resp instanceof SendMessageToWX.Resp) {
            ViewModelHelper.postEvent(new Pair<>(118, null));
        }
    }
}
