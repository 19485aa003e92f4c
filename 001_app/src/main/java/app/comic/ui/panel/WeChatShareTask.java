package app.comic.ui.panel;

import android.graphics.Bitmap;

import com.seldetia.mh.app.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import e.c.a.w.e.c_2;
import e.c.a.w.f.g_2;

public class WeChatShareTask extends g_2<Bitmap> {

    public final ShareDialog.ShareHost host;
    public final int scene;

    public WeChatShareTask(ShareDialog.ShareHost host, int scene) {
        this.host = host;
        this.scene = scene;
    }

    @Override
    public void a(Bitmap resource, c_2<? super Bitmap> transition) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = host.dialog.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = host.dialog.title;
        msg.description = ShareDialog.getSummary(host.dialog);
        msg.setThumbImage(resource);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf("webpage");
        req.message = msg;
        switch (scene) {
            case 0: {
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            }
            case 1: {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            }
        }
        App.wxApi.sendReq(req);
    }

}
