/*
 * Passes the launching intent, and any later one, to the WeChat SDK, which calls onReq or onResp
 * on this activity. An authorisation answer is routed by the App flags mWechatLogion and
 * mWechatBind, each cleared once read, to one of two requests. The login request stores the
 * returned session in SharedPreferenceTool and SPUtils. The bind request is sent with the token
 * already stored. While either request runs the activity stays open and finishes from its
 * callback. Every other answer shows a toast at most and finishes at once.
 */
package com.obvirel.zusanjiao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.obvirel.zusanjiao.base.App;
import com.obvirel.zusanjiao.config.UrlConfig;
import com.obvirel.zusanjiao.config.WeChatConfig;
import com.obvirel.zusanjiao.http.DialogCallback;
import com.obvirel.zusanjiao.http.LoginConverter;
import com.obvirel.zusanjiao.mode.UserBean;
import com.obvirel.zusanjiao.util.SharedPreferenceTool;
import com.obvirel.zusanjiao.util.Tool;

/**
 * WeChat's answer to a request of this app (the SDK opens <package>.wxapi.WXEntryActivity). An
 * authorisation code is used for what the App flags say: a login (the session is stored as the
 * code login does) or binding WeChat to the signed-in account. A share answer is only reported.
 * The screen closes when the answer is handled.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so a second answer delivered to this same
     * instance goes through the same handle.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last argument turns off the SDK's signature check for this handle.
        api = WXAPIFactory.createWXAPI(this, WeChatConfig.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest answer, not the one
        // that first opened the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        App app = App.getInstance();
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) resp).code;
                // Login is checked before binding: if both flags are set, login wins and
                // mWechatBind stays set for the next answer.
                if (app.mWechatLogion) {
                    app.mWechatLogion = false;
                    wxLogin(code);
                    // Returns without finishing; wxLogin's callback finishes the screen when the
                    // server answers.
                    return;
                }
                if (app.mWechatBind) {
                    app.mWechatBind = false;
                    bindWeChat(code);
                    return;
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Tool.toastShow(this, "已取消微信授权");
            } else {
                Tool.toastShow(this, "微信授权失败");
            }
            // Reached on cancel, on failure, or on success with neither flag set, so no stale flag
            // routes a later authorisation.
            app.mWechatLogion = false;
            app.mWechatBind = false;
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Cleared whatever the result, so the flag never outlives the share answer it was
            // waiting for.
            app.mWechatShare = false;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Tool.toastShow(this, "分享成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Tool.toastShow(this, "已取消分享");
            } else {
                Tool.toastShow(this, "分享失败");
            }
        }
        // Reached by every path that did not start a request.
        finish();
    }

    /** The login screen under this one closes itself once it sees the stored session. */
    private void wxLogin(String code) {
        // The code is added as one more query parameter after WECHA_LOGIN, and LoginConverter
        // turns the reply body into a UserBean; tag(this) ties the request to this activity.
        Kalle.post(UrlConfig.WECHA_LOGIN + "&code=" + code)
                .addHeader("USER_TYPE", "1")
                .addHeader("Authorization", "Basic <CLIENT_CREDENTIALS>")
                .param("USER_TYPE", "1")
                .tag(this)
                .converter(new LoginConverter(this))
                .perform(new DialogCallback<UserBean>(this) {
                    @Override
                    public void onResponse(SimpleResponse<UserBean, String> response) {
                        if (response.isSucceed()) {
                            UserBean bean = response.succeed();
                            if (bean != null) {
                                Logger.d("微信登录成功" + bean.toString());
                                Tool.toastShow(WXEntryActivity.this, "登录成功");
                                // The refresh token goes to the "UserBean_SP" store, while the
                                // rest of the session goes through SharedPreferenceTool.
                                SPUtils.getInstance("UserBean_SP").put("RefreshToken", bean.getRefresh_token());
                                SharedPreferenceTool.putAccess_token(bean.getAccess_token());
                                SharedPreferenceTool.putToken_type(bean.getToken_type());
                                SharedPreferenceTool.putPhone(bean.getUser_info().getPhone());
                                SharedPreferenceTool.putuserAvatar(bean.getUser_info().getAvatar());
                                SharedPreferenceTool.putuserId(bean.getUser_info().getId());
                                SharedPreferenceTool.putusernickName(bean.getUser_info().getNickname());
                                SharedPreferenceTool.putuserName(bean.getUser_info().getUsername());
                                // Marks the user as signed in, which the screens read alongside
                                // the token.
                                SharedPreferenceTool.putExitLogin(false);
                            } else {
                                Tool.toastShow(WXEntryActivity.this, "登录解析失败");
                            }
                        } else {
                            Tool.toastShow(WXEntryActivity.this, response.failed());
                            // A refused login wipes every stored session value, so no half-written
                            // session remains.
                            SharedPreferenceTool.clear();
                        }
                        // Closes the screen whether the login worked, failed, or could not be
                        // parsed.
                        finish();
                    }
                });
    }

    private void bindWeChat(String code) {
        // The code is appended straight onto BIND_WECHAT, and the request is sent with the stored
        // token type and access token, so it needs a signed-in session.
        Kalle.post(UrlConfig.BIND_WECHAT + code)
                .addHeader("USER_TYPE", "1")
                .addHeader("Authorization", SharedPreferenceTool.getToken_type() + " " + SharedPreferenceTool.getAccess_token())
                .tag(this)
                .perform(new DialogCallback<String>(this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            Tool.toastShow(WXEntryActivity.this, "绑定微信成功");
                        } else {
                            Tool.toastShow(WXEntryActivity.this, response.failed());
                        }
                        // Closes on either outcome; the flag was already cleared in onResp.
                        finish();
                    }
                });
    }
}
