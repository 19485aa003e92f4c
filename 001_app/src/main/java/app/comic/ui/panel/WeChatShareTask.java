/*
 * Receives a thumbnail bitmap loaded by Glide, then sends a web-page share request through the
 * WeChat open SDK using the host dialog's link, title and summary. scene picks the target: 0 for a
 * chat session, 1 for the timeline.
 */
package app.comic.ui.panel;

import android.graphics.Bitmap;

import com.seldetia.mh.app.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class WeChatShareTask extends SimpleTarget<Bitmap> {

    public final ShareDialog host;
    public final int scene;

    public WeChatShareTask(ShareDialog host, int scene) {
        this.host = host;
        this.scene = scene;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = host.shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = host.title;
        msg.description = ShareDialog.getSummary(host);
        // The request is built only once Glide delivers the bitmap, and this class overrides no
        // failure callback, so a failed load sends nothing.
        msg.setThumbImage(resource);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf("webpage");
        req.message = msg;
        // Any other scene value leaves req.scene unset by this code.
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
