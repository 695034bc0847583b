package com.obvirel.zusanjiao.config;

/**
 * @Description : 刷新数据的配置
 */
public class Data {

    /**
     * Marks whether loaded data replaces the list or is appended to it.
     */
    public static final int REFRESH = 0; //下拉刷新
    public static final int LOAD_MORE = 1; //加载更多
}
