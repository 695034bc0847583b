package com.obvirel.zusanjiao.util;

import android.app.Activity;
import android.content.Context;

/**
 * Context checks.
 */
public class ContextUtils {

    /** False for a finishing or destroyed Activity, where Glide must not start a load. */
    public static boolean isAvailableContext(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
