package com.obvirel.zusanjiao.base;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.obvirel.zusanjiao.TestBackend;
import com.obvirel.zusanjiao.util.ClickFastUtil;

import java.lang.reflect.Field;

/**
 * Robolectric uses this in place of App in tests: the backend stand-in runs, and the app points at
 * it, before any of the app's code reads its address. SPUtils keeps its stores across tests, so
 * they are emptied, as on a fresh install.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        TestBackend.server();
        super.onCreate();
        // Each test has a new application; blankj's utilities (PhoneUtils.dial...) keep the
        // first one they saw unless told.
        Utils.init(this);
        for (String name : new String[]{"Area_SP", "UserBean_SP", ""}) {
            SPUtils.getInstance(name).clear();
        }
        // The tap guard keeps the previous test's last tap while each test's clock starts over.
        try {
            Field lastClick = ClickFastUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
