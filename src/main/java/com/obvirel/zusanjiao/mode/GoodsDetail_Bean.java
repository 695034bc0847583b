/*
 * Holds one goods detail answer as strings plus a list of image references, with getters, setters
 * and a toString for logging. Nothing is validated or derived; each value is stored and returned
 * exactly as it was set.
 */
package com.obvirel.zusanjiao.mode;

import java.util.List;

/**
 * One goods item's detail: images, texts, browse count, and the seller's contact.
 */
public class GoodsDetail_Bean {

    /**
     * Image references in display order; starts null, so a detail without images needs a null
     * check before iterating.
     */
    private List<String> goodsImgList;
    private String title;
    private String detailAddress;
    private String goodsDescribe;
    /**
     * Kept as a String here, unlike the int browse count on news rows, so it is shown as text and
     * not counted on.
     */
    private String browseNum;
    /**
     * Seller's phone as text; no formatting is applied here.
     */
    private String phone;
    private String contacts;
    /**
     * Raw creation time text, unlike the pre-formatted time that list rows carry.
     */
    private String createTime;

    public List<String> getGoodsImgList() {
        return goodsImgList;
    }

    public void setGoodsImgList(List<String> goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Leaves out goodsDescribe and prints the image list through List.toString; the phone and
        // contact name are included, so the output holds personal data.
        return "GoodsDetail_Bean{" +
                "title='" + title + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", browseNum='" + browseNum + '\'' +
                ", phone='" + phone + '\'' +
                ", contacts='" + contacts + '\'' +
                ", createTime='" + createTime + '\'' +
                ", goodsImgList=" + goodsImgList +
                '}';
    }
}
