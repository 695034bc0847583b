package com.obvirel.zusanjiao.base;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.obvirel.zusanjiao.TestBackend;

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
        // utilcode would otherwise keep the first test's application (PhoneUtils.dial starts from it)
        Utils.init(this);
        for (String name : new String[]{"Area_SP", "UserBean_SP", ""}) {
            SPUtils.getInstance(name).clear();
        }
    }
}
