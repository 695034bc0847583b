/*
 * Holds one goods row as four strings with getters, setters and a toString for logging.
 */
package com.obvirel.zusanjiao.mode;

/**
 * One goods row; used "0" is a shop item, "1" a second-hand one.
 */
public class GoodsList_RecordsBean {

    /**
     * Kept as text, not parsed.
     */
    private String goodsId;
    private String title;
    private String goodsImg;
    /**
     * Compared as a string code; any value other than "0" or "1" belongs to neither kind.
     */
    private String used;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    @Override
    public String toString() {
        // Leaves out goodsImg, so log lines show only the id, title and kind.
        return "GoodsList_RecordsBean{" +
                "goodsId='" + goodsId + '\'' +
                ", title='" + title + '\'' +
                ", used='" + used + '\'' +
                '}';
    }
}
