package com.obvirel.zusanjiao.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.obvirel.zusanjiao.base.App;
import com.obvirel.zusanjiao.config.WeChatConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Small helpers shared by the screens.
 */
public class Tool {

    /** True for null, "" and the text "null". */
    public static boolean isNullString(String str) {
        return str == null || str.isEmpty() || "null".equals(str);
    }

    public static boolean isNullList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** A file-name stem that differs per call: the time to the millisecond and four random digits. */
    public static String createFileCode() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date())
                + (1000 + new Random().nextInt(9000));
    }

    public static void toastShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Opens cls, closing the screens above it when it is already in the task. */
    public static void startActivityClearTop(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Shares the house's web page to WeChat; scene 0 is a chat. thumbPath is an image file under
     * WeChat's 32 KB thumb limit, or "" for none.
     */
    public static void shareUrl(int scene, Context context, String title, String description, String housId, String thumbPath) throws FileNotFoundException {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(WeChatConfig.SHARE_URL + "?housId=" + housId));
        msg.title = title;
        msg.description = description;
        if (!isNullString(thumbPath)) {
            msg.thumbData = ConvertUtils.inputStream2Bytes(new FileInputStream(thumbPath));
        }
        sendToWeChat(context, msg, scene);
    }

    /** Shares the app's web page to WeChat; scene 1 is moments. */
    public static void shareUrlCricle(int scene, Context context, String title, String description) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(WeChatConfig.SHARE_URL));
        msg.title = title;
        msg.description = description;
        sendToWeChat(context, msg, scene);
    }

    /** Without WeChat installed the user is told so and nothing is sent. */
    private static void sendToWeChat(Context context, WXMediaMessage msg, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WeChatConfig.APP_ID, true);
        if (!api.isWXAppInstalled()) {
            toastShow(context, "您还未安装微信客户端");
            return;
        }
        api.registerApp(WeChatConfig.APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // Tells the WeChat callback that the reply is for a share.
        App.getInstance().mWechatShare = true;
        App.getInstance().mWechatLogion = false;
        App.getInstance().mWechatBind = false;
        api.sendReq(req);
    }
}
