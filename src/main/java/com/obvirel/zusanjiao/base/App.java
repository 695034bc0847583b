package com.obvirel.zusanjiao.base;

import android.app.Application;

import com.obvirel.zusanjiao.http.JsonConverter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;

/**
 * The application object. SharedPreferenceTool reads every preference through getInstance(), so
 * it must be named in the manifest.
 */
public class App extends Application {

    private static App instance;

    /**
     * Tell the WeChat callback what the pending WeChat request is for: a login, a bind or a share.
     */
    public boolean mWechatLogion;
    public boolean mWechatBind;
    public boolean mWechatShare;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        Kalle.setConfig(KalleConfig.newBuilder().converter(new JsonConverter()).build());
    }
}
