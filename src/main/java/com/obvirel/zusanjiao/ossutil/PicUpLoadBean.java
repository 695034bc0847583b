/*
 * Carries one picture's object key, local file path and result callback for
 * OssUtils.multiUploadPicByPath, which reads the name, path and callback of each entry. The
 * picProgress field is a plain holder that the upload code neither reads nor writes.
 */
package com.obvirel.zusanjiao.ossutil;

public class PicUpLoadBean {
    /** 图片的名字 */
    private String picName;
    /** 图片的Path */
    private String picPath;
    /** 图片上传进度 */
    private int picProgress;
    /** 图片上传回调 */
    private IOssCallBack callBack;

    /**
     * Leaves callBack null; entries passed to multiUploadPicByPath need one set, since its methods
     * are called on each entry without a null check.
     */
    public PicUpLoadBean() {

    }

    public PicUpLoadBean(String picName, String picPath, IOssCallBack callBack) {
        this.picName = picName;
        this.picPath = picPath;
        this.callBack = callBack;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getPicProgress() {
        return picProgress;
    }

    public void setPicProgress(int picProgress) {
        this.picProgress = picProgress;
    }

    public IOssCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(IOssCallBack callBack) {
        this.callBack = callBack;
    }
}
