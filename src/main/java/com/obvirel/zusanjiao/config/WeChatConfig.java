package com.obvirel.zusanjiao.config;

/**
 * WeChat open-platform settings.
 */
public class WeChatConfig {

    /** The app's WeChat app id; none is issued for this build, so it stays empty. */
    public static final String APP_ID = "";

    /** Web page a shared house card opens; the friend share adds "?housId=". */
    public static final String SHARE_URL = UrlConfig.BASE_URL + "/share/hous";
}
