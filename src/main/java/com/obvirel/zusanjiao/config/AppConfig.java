package com.obvirel.zusanjiao.config;

/**
 * The app's build identity. The FileProvider is declared under APPLICATION_ID + ".fileprovider".
 */
public class AppConfig {

    public static final String APPLICATION_ID = "com.obvirel.zusanjiao";
}
