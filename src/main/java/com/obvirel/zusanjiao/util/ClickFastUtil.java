package com.obvirel.zusanjiao.util;

import android.os.SystemClock;

/**
 * Drops taps that come too soon after the previous one.
 */
public class ClickFastUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = -MIN_INTERVAL_MS;

    /** True when the previous tap was less than half a second ago. */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
