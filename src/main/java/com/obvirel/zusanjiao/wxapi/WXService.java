package com.obvirel.zusanjiao.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvirel.zusanjiao.config.WeChatConfig;
import com.obvirel.zusanjiao.util.Tool;

/**
 * Asks WeChat to authorise this app. WeChat answers through WXEntryActivity, which reads the App
 * flags the caller set (login or bind) to know what the answer is for.
 */
public class WXService {

    private final Context context;
    private final IWXAPI api;

    public WXService(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, WeChatConfig.APP_ID, true);
    }

    public void WXLoginRequest() {
        // Without the WeChat app there is nobody to ask: say so and stay on the screen.
        if (!api.isWXAppInstalled()) {
            Tool.toastShow(context, "您还未安装微信客户端");
            return;
        }
        api.registerApp(WeChatConfig.APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "zusanjiao_wx_login";
        api.sendReq(req);
    }
}
