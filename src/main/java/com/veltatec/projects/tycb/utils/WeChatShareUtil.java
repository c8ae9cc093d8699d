/*
 * Holds one IWXAPI registered with the app id, created from the application context on the first
 * getInstance; shareUrl builds a webpage message with a scaled thumbnail and sends it to the
 * chosen scene.
 */
package com.veltatec.projects.tycb.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltatec.projects.tycb.service.Constans;

/**
 * Shares web links to WeChat chats or moments.
 */
public class WeChatShareUtil {
    private static WeChatShareUtil instance;
    private final IWXAPI api;

    private WeChatShareUtil(Context context) {
        // The final true asks the SDK to check the WeChat app signature.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constans.APP_ID, true);
        api.registerApp(Constans.APP_ID);
    }

    public static WeChatShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtil(context);
        }
        return instance;
    }

    public boolean isSupportWX() {
        return api.isWXAppInstalled();
    }

    /** @param scene 0 = chat (WXSceneSession), 1 = moments (WXSceneTimeline) */
    public void shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // The thumbnail is scaled to 120×120 before it is attached, so thumb must not be null.
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // WeChat rejects thumbnails over 32 KB
        msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each transaction string distinct, so a response can be matched to
        // its request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1 falls back to a chat share.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
