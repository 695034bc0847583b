package com.obvirel.zusanjiao.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Map;

/**
 * Opens a screen with extras.
 */
public class PageTurnUtil {

    /**
     * Starts to with every entry of extras as an intent extra; finishCurrent also closes from when
     * it is an Activity.
     */
    public static void gotoActivity(Context from, Class<?> to, boolean finishCurrent, Map<String, Serializable> extras) {
        Intent intent = new Intent(from, to);
        if (extras != null) {
            for (Map.Entry<String, Serializable> e : extras.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        if (finishCurrent && from instanceof Activity) {
            ((Activity) from).finish();
        }
    }
}
