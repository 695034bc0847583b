package com.obvirel.zusanjiao.ossutil;

/**
 * Receives the events of one upload. Progress is a whole percent, truncated, so 100 is reported
 * only once every byte is sent.
 */
public interface IOssCallBack {

    /**
     * 进度
     * @param progress
     */
    void progress(int progress);
    /**
     * 成功
     */
    void success();
    /**
     * 失败
     */
    void failure();
}
